/*
 * Declares GoodsUnitsBcTagId listing, either unfiltered or narrowed by a query string.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface GoodsRepository {
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId> ?
    fun fetchGoodsUnitsBcTagId(query : String): List<GoodsUnitsBcTagId> ?
}
