package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.DialogInterface

/**
 * Stateless, so one instance serves every dialog. Cancelling leaves the rows unchanged.
 */
object DelSelectedRowsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
