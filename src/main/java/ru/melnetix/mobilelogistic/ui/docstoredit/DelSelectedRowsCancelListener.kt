package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.DialogInterface

//Слушатель отмены в диалоге удаления выбранных строк
internal object DelSelectedRowsCancelListener : DialogInterface.OnClickListener {
    /**
     * Only closes the dialog, so no selected rows are removed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
