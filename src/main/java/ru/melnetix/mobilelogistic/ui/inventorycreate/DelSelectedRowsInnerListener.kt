/*
 * Deletes the rows the user selected in the data-row list from the screen's goods set, then
 * rebuilds that list and the totals. Each selected position is resolved against the current
 * epc-sorted rows of the selected barcode. Each removal also lowers the matching collapsed total,
 * and totals that fall to zero are dropped before both tabs are recalculated. Any exception is
 * logged instead of propagating.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.content.DialogInterface
import android.view.View
import java.util.Collections
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger
import ru.melnetix.mobilelogistic.R

internal class DelSelectedRowsInnerListener(private val view: InventorycreateView) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            if (view.selectedItems.isNotEmpty()) {
                // Largest position first: with selections 1 and 3, row 3 goes first, so position 1
                // still names the same row.
                val sortedList =
                    view.selectedItems.sortedDescending()

                sortedList.forEach {
                    val selRow = it.toInt()
                    // Rebuilt on each pass with the adapter's barcode filter and epc order, so a
                    // position maps to the row shown.
                    val positionArray =
                        view.goodsData.sortedBy { it.epc }
                            .filter { it.BC == view.selectedBC }
                    view.tempGood = positionArray[selRow]


                    // Drops only items matching both the barcode and the epc of the chosen row.
                    view.goodsData = Collections.synchronizedSet(view.goodsData.filter {
                        if (it.BC != view.tempGood.BC) {
                            true
                        } else {
                            !(it.BC == view.tempGood.BC && it.epc == view.tempGood.epc)
                        }
                    }
                        .sortedBy { it.epc }
                        .toMutableSet())



                    // A required item with an epc counts as one, so its total drops by one; the
                    // other cases subtract the row's count, and unknown items are matched by
                    // label.
                    if (view.tempGood.epc != "" && view.tempGood.required) {
                        val k = view.goodsDataCollapsed.first { it.BC == view.tempGood.BC }
                        k.count--
                    } else if (view.tempGood.BC != "" && view.tempGood.required) {
                        val k = view.goodsDataCollapsed.first { it.BC == view.tempGood.BC }
                        k.count -= view.tempGood.count
                    } else if (!view.tempGood.required && view.tempGood.desc != view.resources!!.getString(
                            R.string.unknown_label
                        )
                    ) {
                        val k = view.goodsDataCollapsed.first { it.BC == view.tempGood.BC }
                        k.count -= view.tempGood.count
                    } else if (view.tempGood.desc == view.resources!!.getString(R.string.unknown_label)) {
                        val k = view.goodsDataCollapsed.first { it.desc == view.resources!!.getString(R.string.unknown_label) }
                        k.count = k.count - view.tempGood.count
                    }
                }

                // With no goods left, every collapsed total goes too.
                if (view.goodsData.size == 0) {
                    view.goodsDataCollapsed.clear()
                }


                val goodsDataRowLocal = view.goodsData.filter { it.BC == view.selectedBC }
                    .sortedBy { it.epc }.toList()

                view.inventoryCreateAdapterDataRow =
                    InventoryCreateAdapterDataRow(
                        goodsDataRowLocal,
                        view.activity!!.baseContext,
                        view.selectedItems,
                        { v, itemId -> view.onDataRowItemClick(v, itemId) },
                        { v, itemId -> view.onDataRowItemLongClick(v, itemId) })
                view.rvDataRow.adapter = view.inventoryCreateAdapterDataRow

                // Removes totals at zero or below.
                view.goodsDataCollapsed =
                    Collections.synchronizedSet(view.goodsDataCollapsed.filter { it.count > 0 }.toMutableSet())

                view.dataTabReCalculate()
                view.reminderTabCalculate()

                view.tvDel.visibility = View.GONE

                view.toolbar.setNavigationOnClickListener {
                    view.toolbarNavigation()
                }

                // Cleared only after the new adapter has been built from it.
                view.selectedItems.clear()
            }
        } catch (ex: Exception) {
            // Also catches first() finding no matching total; the remaining steps are skipped.
            Logger.addLogs(ex, view.activity!!.applicationContext, Constants.logPath)
        }
    }
}
