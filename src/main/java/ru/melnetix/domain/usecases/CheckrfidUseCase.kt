/*
 * Returns the CheckrfidRepository list of GoodsUnitsBcTagId as is, including null, with no
 * filtering or caching.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.CheckrfidRepository

class CheckrfidUseCase(private val repository: CheckrfidRepository) {
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        return repository.getGoodsUnitsBcTagId()
    }
}
