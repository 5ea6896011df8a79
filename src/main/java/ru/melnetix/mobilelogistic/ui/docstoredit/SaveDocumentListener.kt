/*
 * Handles the save dialog's confirm button. It shows the progress views, saves the document with
 * the typed comment on the IO dispatcher, then pops the router back to the INVENTORYTASKLIST tag.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.DialogInterface
import android.view.View
import android.widget.EditText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SaveDocumentListener (val view: TaskDocstoreditView, val comment: EditText): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        view.pbLayoutMain.visibility = View.VISIBLE
        view.pBTitle.visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.IO) {
            view.saveDocument(comment.text.toString())
            // Navigation is launched only after saveDocument returns.
            GlobalScope.launch(Dispatchers.Main) {
                view.router.popToTag("INVENTORYTASKLIST")
            }
        }
    }
}
