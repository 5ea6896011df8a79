/*
 * A toolbar click triggers the activity's back press, then rebinds the delete label to
 * delSelectedRows.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.view.View

class MovingeditViewToolbarListener(private val view: MovingeditView) : View.OnClickListener {
    override fun onClick(it: View?) {
        view.activity!!.onBackPressed()
        view.tvDel.setOnClickListener{view.delSelectedRows()}
    }
}
