/*
 * Returns the goods repository's list of goods-unit rows, or null, with no filtering or mapping
 * here.
 */
package ru.melnetix.domain.usecases.goods

import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.GoodsRepository

class GoodsUseCase(private val goodsRepository: GoodsRepository) {

    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        return goodsRepository.getGoodsUnitsBcTagId()
    }
}
