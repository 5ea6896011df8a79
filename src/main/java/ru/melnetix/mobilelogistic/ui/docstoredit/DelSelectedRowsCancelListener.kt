package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.DialogInterface

//Слушатель отмены в диалоге удаления выбранных строк
/**
 * Stateless, so one instance serves every dialog. Cancelling leaves the rows unchanged.
 */
object DelSelectedRowsCancelListener : DialogInterface.OnClickListener {
    /**
     * Only closes the dialog, so no selected rows are removed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
