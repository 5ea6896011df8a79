/*
 * Declares the calls between the coding screen's presenter and view. The presenter takes barcode
 * queries and the view gets their results back as callbacks. Every method has an empty default
 * body, so implementers override only the ones they use.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid

import ru.melnetix.domain.model.GoodsUnitsBcTagId

/**
 *    Проект            mobilelogistic
 *    файл              CodingrfidContract
 */

interface CodingrfidContract {
    interface View {
        fun onBtnCodingrfid(){}
        fun onLoadCodingrfidError(throwable: Throwable){}
        fun onLoadGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>){}
        fun onIsGoodsUnknown(result:Boolean){}
        fun onGetCompanyPrefix(result:String){}
    }
    interface Presenter {
        fun loadGoodsUnitsBcTagId(){}
        fun setBarCode(guid: Int, barcode: String){}
        fun isGoodsUnknown(barcode: String){}
        fun getCompanyPrefix(barcode: String){}

    }
}
