/*
 * Contract between the checkrfid view and presenter: the presenter loads GoodsUnitsBcTagId lists,
 * and the view receives them or an error.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid

import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface CheckrfidContract {

    interface View {
        fun onLoadGoodsUnitsBcTagIdSuccess(goodsUnitsBcTagId: List<GoodsUnitsBcTagId>)
        fun onLoadCheckrfidError(throwable: Throwable)
    }

    interface Presenter {
        fun loadGoodsUnitsBcTagId()
    }
}
