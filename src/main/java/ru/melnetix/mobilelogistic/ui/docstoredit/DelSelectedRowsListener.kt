/*
 * Deletes the selected rows of the current barcode once the dialog is confirmed. Each selected
 * index picks an item from the epc-sorted list, and that item is removed from goodsData or emptied
 * in place. The row adapter, totals, delete label and navigation are then reset.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.DialogInterface
import android.view.View

class DelSelectedRowsListener (val view: TaskDocstoreditView): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (view.selectedItems.isNotEmpty()) {

            // Rows are removed from the highest index down so earlier indices stay valid
            view.selectedItems.sortedDescending().forEach { i ->
                view.tempGood = view.goodsData.toList().sortedBy { it.epc }.filter { it.BC == view.selectedBC && it.epc != null }[i]

                // For example, if the barcode has only one tagged item, the count and total decide
                // whether the item goes away or stays.
                if (view.goodsData.filter { it.BC == view.selectedBC && it.epc != null }.size == 1 ) {
                    // An item scanned once with no total is dropped. Otherwise it keeps its row
                    // with count 0 and an empty epc, which still passes the epc != null filter.
                    if (view.tempGood.count == 1 && view.tempGood.totalCount == 0) {
                        // This drops every entry that matches the item's barcode and epc, and
                        // rebuilds the set in epc order.
                        view.goodsData = view.goodsData.filter { !(it.BC == view.tempGood.BC && (if (it.BC != view.tempGood.BC) true else it.epc == view.tempGood.epc)) }.toList().sortedBy { it.epc }.toMutableSet()
                    } else {
                        view.tempGood.count = 0
                        view.tempGood.epc = ""
                    }
                } else {
                    view.goodsData = view.goodsData.filter { !(it.BC == view.tempGood.BC && (if (it.BC != view.tempGood.BC) true else it.epc == view.tempGood.epc)) }.toList().sortedBy { it.epc }.toMutableSet()
                }
            }
            val goodsDataList = view.goodsData.filter { it.BC == view.selectedBC && it.epc != null }.toList().sortedBy { it.epc }

            // The adapter is recreated from the reduced list so positions match the new rows.
            view.docstoreditAdapterDataRow = TaskDocstoreditAdapterDataRow(goodsDataList, view.activity!!,
                { dataItem, position ->
                    view.onDataRowItemClick(dataItem, position)
                },
                { dataItem, position ->
                    view.onDataRowItemLongClick(dataItem, position)
                })
            view.rvDataRow.adapter = view.docstoreditAdapterDataRow
            view.dataTabCalculate()
            view.tvDel.visibility = View.GONE
            view.toolbar.setNavigationOnClickListener { view.toolbarNavigation() }
            view.selectedItems.clear()
        }
    }
}
