/*
 * Pairs the goods screen's presenter requests with view callbacks: a query-driven fetch and a
 * plain load, each with its own success callback.
 */
package ru.melnetix.mobilelogistic.ui.goods

import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface GoodsContract {
    interface View {
        fun onFetchGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>)
        fun onLoadGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>)
        fun onLoadGoodsError(throwable: Throwable)
    }

    interface Presenter {
        fun fetchGoodsUnitsBcTagId(query:String)
        fun loadGoodsUnitsBcTagId()
    }
}
