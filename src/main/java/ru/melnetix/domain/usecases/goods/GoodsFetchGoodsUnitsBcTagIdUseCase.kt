/*
 * Hands the caller's query string straight to the goods repository and returns its list of
 * goods-unit rows, or null, unchanged.
 */
package ru.melnetix.domain.usecases.goods

import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.GoodsRepository

class GoodsFetchGoodsUnitsBcTagIdUseCase(private val goodsRepository: GoodsRepository) {

    fun fetchGoodsUnitsBcTagId(query: String): List<GoodsUnitsBcTagId>? {
        return goodsRepository.fetchGoodsUnitsBcTagId(query)
    }
}
