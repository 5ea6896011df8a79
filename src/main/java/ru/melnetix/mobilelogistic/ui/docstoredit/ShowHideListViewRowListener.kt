/*
 * Cancels row selection on click. It repaints the visible rows white, empties selectedItems, hides
 * the delete label and restores the toolbar's normal navigation action.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

class ShowHideListViewRowListener (val view: TaskDocstoreditView): View.OnClickListener{
    override fun onClick(v: View?) {
        // With no rows on screen nothing changes, not even the selection.
        if (view.rvDataRow.childCount > 0) {
            for (i in 0 until view.rvDataRow.childCount) {
                // Every row currently shown is repainted, since the whole selection is cleared.
                val elementSelectedList = view.rvDataRow.getChildAt(i) as? LinearLayout ?: continue
                elementSelectedList.setBackgroundColor(ContextCompat.getColor(view.activity!!, android.R.color.white))
            }
            view.selectedItems.clear()
            view.tvDel.visibility = View.GONE

            view.toolbar.setNavigationOnClickListener { view.toolbarNavigation() }

        }
    }


}
