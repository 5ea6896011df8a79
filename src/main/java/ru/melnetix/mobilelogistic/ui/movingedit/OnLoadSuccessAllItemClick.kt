/*
 * Forwards a row click with its position, barcode and required flag to onDataItemClick on the
 * handler's movingeditView.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.view.View

internal  class OnLoadSuccessAllItemClick(private val handler: OnLoadSuccessAllHandler): (View, Int,String, Boolean) -> Unit {
    override operator fun invoke(v: View, position: Int,bc: String, required: Boolean){
        handler.movingeditView.onDataItemClick(v, position,bc,required)
    }
}
