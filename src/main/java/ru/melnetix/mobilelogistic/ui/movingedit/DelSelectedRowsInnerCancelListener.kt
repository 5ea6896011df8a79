/*
 * Cancels the inner delete confirmation dialog on click, whatever button index was pressed.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.content.DialogInterface

object DelSelectedRowsInnerCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
