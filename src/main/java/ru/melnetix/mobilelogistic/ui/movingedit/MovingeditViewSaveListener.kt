/*
 * A dialog click listener saves the document and then leaves the screen. The progress indicators
 * appear first and the save runs on an IO coroutine. Back navigation is posted to the main thread
 * only after saveDocument returns.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Saves the document with the entered comment in the background, then returns to the previous screen.
 */
class MovingeditViewSaveListener(
        private val view: MovingeditView,
        private val comment: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        view.pbLayoutData.visibility = View.VISIBLE
        view.pBTitle.visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.IO){
                view.saveDocument(comment.text.toString())
                // The router call is switched back to Main because navigation works with views.
                GlobalScope.launch(Dispatchers.Main){
                    view.router.handleBack()
                }
        }
    }
}
