/*
 * A click listener rebuilds the row list with only the goods whose barcode matches the selected
 * one. It then hides the delete label and points toolbar navigation at toolbarNavigation.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.view.View

/**
 * Shows the rows of the selected barcode, sorted by EPC.
 */
class MovingeditViewShowHideListener(private val view: MovingeditView) : View.OnClickListener{
    override fun onClick(it: View?) {
        // Nothing happens when the current row adapter is empty, and the !! throws if no adapter
        // has been set.
        if (view.rvDataRow.adapter!!.itemCount > 0) {
            // The selection is cleared before the new adapter receives the same selectedItems
            // collection, so the adapter starts with nothing selected.
            view.selectedItems.clear()
            view.movingeditAdapterDataRow = MovingeditAdapterDataRow(
                    view.goodsData.filter { i -> i.BC == view.selectedBC }.sortedBy { k -> k.epc }.toList(),
                    view.activity!!,
                    view.selectedItems,
                    { v: View, pos: Int -> view.onDataRowItemClick(v, pos) },
                    { v: View, pos: Int -> view.onDataRowItemLongClick(v, pos) })
            view.rvDataRow.adapter = view.movingeditAdapterDataRow
            view.tvDel.visibility = View.GONE;
            view.toolbar.setNavigationOnClickListener{view.toolbarNavigation()}
        }
    }
}
