/*
 * Deletes the rows the user selected in the detail list of one barcode once the inner confirmation
 * is accepted. Each selected position is resolved to a row among the epc-sorted rows of
 * selectedBC. That row is removed from goodsData and subtracted from its summary row in
 * goodsDataCollapsed. Then the detail adapter is rebuilt, emptied summary rows are dropped, the
 * totals are recomputed and selection mode is left.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.content.DialogInterface
import android.view.View
import java.util.Collections

import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger
import ru.melnetix.mobilelogistic.R

internal  class DelSelectedRowsInnerListener(private val movingeditView: MovingeditView) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            if (movingeditView.selectedItems.isNotEmpty()) {
                // Highest positions first, so the remaining positions still point at the same rows
                val sortedItems = movingeditView.selectedItems.sortedByDescending { it }
                // Each id is a position in the selectedBC rows sorted by epc, which is the same
                // order the rebuilt detail adapter uses.
                sortedItems.forEach { id ->
                    movingeditView.tempGood = movingeditView.goodsData.sortedBy { it.epc }
                        .filter { good -> good.BC == movingeditView.selectedBC }[id]
                    // Removes only rows whose BC and epc both equal tempGood's, because the inner
                    // OR reduces to the epc test once BC equality is required.
                    movingeditView.goodsData = movingeditView.goodsData.filterNot {
                        (it.BC == movingeditView.tempGood.BC) && ((it.BC != movingeditView.tempGood.BC)
                                || (it.epc == movingeditView.tempGood.epc))
                    }.sortedBy { it.epc }.toMutableSet()

                    // Only the first matching case runs. A required row with an epc stands for one
                    // tag, so it takes one off the summary (5 becomes 4). Other known rows take
                    // off their own count. Rows labelled unknown are found in the summary by desc.
                    when {
                        movingeditView.tempGood.epc != "" && movingeditView.tempGood.required -> {
                            // If no summary row matches, first throws; the loop stops there and
                            // the catch below takes over.
                            movingeditView.goodsDataCollapsed.first {
                                it.BC == movingeditView.tempGood.BC
                            }.count -= 1
                        }
                        movingeditView.tempGood.BC != "" && movingeditView.tempGood.required -> {
                            movingeditView.goodsDataCollapsed.first {
                                it.BC == movingeditView.tempGood.BC
                            }.count -= movingeditView.tempGood.count
                        }
                        (!movingeditView.tempGood.required && movingeditView.tempGood.desc != movingeditView.resources!!.getString(R.string.unknown_label)) -> {
                            movingeditView.goodsDataCollapsed.first {
                                it.BC == movingeditView.tempGood.BC
                            }.count -= movingeditView.tempGood.count
                        }
                        movingeditView.tempGood.desc == movingeditView.resources!!.getString(R.string.unknown_label) -> {
                            movingeditView.goodsDataCollapsed.first {
                                it.desc == movingeditView.resources!!.getString(R.string.unknown_label)
                            }.count -= movingeditView.tempGood.count
                        }
                    }


                }

                // The detail list is rebuilt with the same filter and sort, so its positions match
                // the reduced data.
                movingeditView.movingeditAdapterDataRow  = MovingeditAdapterDataRow(
                    movingeditView.goodsData.filter { it.BC == movingeditView.selectedBC }.sortedBy { it.epc }.toList()
                    ,movingeditView.activity!!
                    ,movingeditView.selectedItems
                    ,{itemView, pos ->  movingeditView.onDataRowItemClick(itemView, pos)}
                    ,{itemView, pos ->  movingeditView.onDataRowItemLongClick(itemView, pos)})

                movingeditView.rvDataRow.adapter = movingeditView.movingeditAdapterDataRow


                // Summary rows at zero or below are dropped; the result is wrapped synchronized
                // again because filter builds a new set.
                movingeditView.goodsDataCollapsed = Collections.synchronizedSet(movingeditView.goodsDataCollapsed.filter {
                    it.count > 0
                }.toMutableSet())

                // Runs after the summary set is updated so totals reflect the deletion.
                movingeditView.dataTabReCalculate()
                // Hides the delete control and restores normal back navigation, ending selection
                // mode.
                movingeditView.tvDel.visibility = View.GONE
                movingeditView.toolbar.setNavigationOnClickListener {
                    movingeditView.toolbarNavigation()
                }
                // Cleared last, after the selection has been passed to the new adapter.
                movingeditView.selectedItems.clear()
            }
        } catch (e: Exception) {
            // Failures are logged rather than rethrown, and changes made before the failure stay
            // in place.
            Logger.addLogs(e, movingeditView.activity!!.applicationContext, Constants.logPath)
        }
    }
}
