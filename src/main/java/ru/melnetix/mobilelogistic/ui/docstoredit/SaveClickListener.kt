/*
 * Shows both progress indicators, then saves the document with the comment text on an IO
 * coroutine, and afterwards navigates back on the main thread.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.DialogInterface
import android.view.View
import android.widget.EditText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SaveClickListener(
    private val docstoreditView: DocstoreditView,
    private val comment: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        docstoreditView.pbLayoutData.visibility = View.VISIBLE
        docstoreditView.pBTitle.visibility = View.VISIBLE
        GlobalScope.launch(
            Dispatchers.IO
        ) {
            docstoreditView.saveDocument(comment.text.toString())
            // This launch starts only after saveDocument returns, so navigation follows the save.
            GlobalScope.launch(
                Dispatchers.Main
            ) {
                // Runs on the main dispatcher, the thread Android views are used from.
                docstoreditView.router.handleBack()
            }
        }
    }
}
