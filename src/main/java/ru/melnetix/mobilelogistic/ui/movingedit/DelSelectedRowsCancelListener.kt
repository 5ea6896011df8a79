/*
 * Dismisses the delete-selected-rows dialog by cancelling it, whatever button was pressed.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.content.DialogInterface

object DelSelectedRowsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
