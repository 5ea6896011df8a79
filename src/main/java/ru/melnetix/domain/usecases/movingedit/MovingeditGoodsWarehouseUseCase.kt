/*
 * Exposes two repository reads of goods unit barcode tag records, each returned as the repository
 * gives it.
 */
package ru.melnetix.domain.usecases.movingedit

import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.MovingeditRepository

class MovingeditGoodsWarehouseUseCase(private val repository: MovingeditRepository) {
    /**
     * Calls getGoodsUnitsBcTagId, while the method below calls getGoodsUnitsBcTagIdAll; a null
     * result reaches the caller unchanged.
     */
    fun loadGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        return repository.getGoodsUnitsBcTagId()
    }
    fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId>? {
        return repository.getGoodsUnitsBcTagIdAll()
    }
}
