/*
 * Uses the same CodingrfidRepository type as the other codingrfid use cases, returning its
 * GoodsUnitsBcTagId list, null included, unchanged.
 */
package ru.melnetix.domain.usecases.codingrfid

import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.CodingrfidRepository

class CodingrfidUseCase(private val repository: CodingrfidRepository) {
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        return repository.getGoodsUnitsBcTagId()
    }
}
