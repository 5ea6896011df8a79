/*
 * Only when the row list already has items, rebuilds it to show every goods entry whose BC equals
 * the selected BC, sorted by epc. The shared selection is cleared first, row clicks route back to
 * the view, the delete label is hidden and toolbar navigation is rebound to toolbarNavigation.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.View

internal class ShowHideListViewRowInnerClickListener(val docstoreditView: DocstoreditView) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The row adapter must already be set; with zero items the click changes nothing.
        if (docstoreditView.rvDataRow.adapter!!.itemCount > 0) {
            // Cleared before the new row adapter takes the same selectedItems.
            docstoreditView.selectedItems.clear()
            val data = docstoreditView.goodsData.filter { i ->
                i.BC == docstoreditView.selectedBC
            }.sortedBy { s -> s.epc }.toList()
            docstoreditView.docstoreditAdapterDataRow =
                DocstoreditAdapterDataRow(
                    data, docstoreditView.activity!!, docstoreditView.selectedItems,
                    { itemView: View, position: Int ->
                        docstoreditView.onDataRowItemClick(
                            itemView,
                            position
                        )
                    },
                    { itemView: View, position: Int ->
                        docstoreditView.onDataRowItemLongClick(
                            itemView,
                            position
                        )
                    }
                )
            docstoreditView.rvDataRow.adapter = docstoreditView.docstoreditAdapterDataRow
            docstoreditView.tvDel.visibility = View.GONE
            docstoreditView.toolbar.setNavigationOnClickListener { docstoreditView.toolbarNavigation() }
        }
    }
}
