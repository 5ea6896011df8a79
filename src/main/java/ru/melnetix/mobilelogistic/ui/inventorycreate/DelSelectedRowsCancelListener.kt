/*
 * Dialog button listener that cancels its dialog, whatever button was pressed.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.content.DialogInterface

internal object DelSelectedRowsCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
