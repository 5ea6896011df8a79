/*
 * On click, performs the activity's back press, then binds the delete label to delSelectedRows.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.View

internal class ToolbarNavigationListener(private val docstoreditView: DocstoreditView) :
    View.OnClickListener {
    override fun onClick(view: View) {
        docstoreditView.activity!!.onBackPressed()
        docstoreditView.tvDel.setOnClickListener { docstoreditView.delSelectedRows() }
    }
}
