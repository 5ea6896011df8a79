package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

class ShowHideListViewRowListener (val view: TaskDocstoreditView): View.OnClickListener{
    override fun onClick(v: View?) {
        // With no rows shown, the selection is left as it is.
        if (view.rvDataRow.childCount > 0) {
            view.selectedItems.forEach {
                // Selected positions are used directly as child indexes and cast to LinearLayout.
                val elementSelectedList = view.rvDataRow.getChildAt(it) as LinearLayout
                elementSelectedList.setBackgroundColor(ContextCompat.getColor(view.activity!!, android.R.color.white))
            }
            // Clearing the selection also hides delete and restores the toolbar back action.
            view.selectedItems.clear()
            view.tvDel.visibility = View.GONE

            view.toolbar.setNavigationOnClickListener { view.toolbarNavigation() }

        }
    }


}
