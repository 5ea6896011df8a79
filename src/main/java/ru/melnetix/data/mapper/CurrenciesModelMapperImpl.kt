/*
 * Converts currency records between the data-layer entity and the domain model in both directions,
 * copying the ID and desc fields unchanged.
 */
package ru.melnetix.data.mapper

import ru.melnetix.data.entity.CurrenciesEntity
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.repository.CurrencyModelMapper

class CurrenciesModelMapperImpl: CurrencyModelMapper<CurrenciesEntity, Currencies> {
    override fun fromEntity(from: CurrenciesEntity): Currencies {
        return Currencies(from.ID, from.desc)
    }

    override fun toEntity(from: Currencies): CurrenciesEntity {
        return CurrenciesEntity(from.ID, from.desc)
    }
}
