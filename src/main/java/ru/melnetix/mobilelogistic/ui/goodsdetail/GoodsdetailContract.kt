/*
 * View receives load errors; presenter starts the goods load.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail

interface GoodsdetailContract {

    interface View {
        fun onLoadGoodsdetailError(throwable: Throwable)
    }

    interface Presenter {
        fun loadGooods()
    }
}
