/*
 * MVP contract for RFID search: the presenter loads GoodsUnitsBcTagId records, and the view
 * receives the list or an error.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid

import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface SearchrfidContract {

    interface View {
        fun onLoadGoodsUnitsBcTagIdSuccess(goodsUnitsBcTagId: List<GoodsUnitsBcTagId>)

        fun onLoadSearchrfidError(throwable: Throwable)
    }

    interface Presenter {
        fun loadGoodsUnitsBcTagId()
    }
}
