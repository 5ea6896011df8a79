/*
 * Offers two repository reads of goods-unit rows and returns each list, or null, unchanged.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditGoodsWarehouseUseCase(private val goodsWarehouseRepository: DocstoreditRepository) {
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        return goodsWarehouseRepository.getGoodsUnitsBcTagId()
    }
    /**
     * Differs from getGoodsUnitsBcTagId only in which repository method it calls.
     */
    fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId>? {
        return goodsWarehouseRepository.getGoodsUnitsBcTagIdAll()
    }
}
