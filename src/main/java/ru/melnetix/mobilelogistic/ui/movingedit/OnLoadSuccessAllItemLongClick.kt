/*
 * Forwards a row long click and its position to onDataItemLongClick on the handler's
 * movingeditView.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.view.View

internal  class OnLoadSuccessAllItemLongClick(private val handler: OnLoadSuccessAllHandler): (View, Int) -> Unit {
    override operator fun invoke(v: View, position: Int){
        handler.movingeditView.onDataItemLongClick(v, position)
    }
}
