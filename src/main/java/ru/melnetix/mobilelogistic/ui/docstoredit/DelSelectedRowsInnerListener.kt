/*
 * Handles the confirmation of deleting the selected detail rows of the current barcode. Each row
 * is removed from goodsData, and its quantity is subtracted from the matching row of
 * goodsDataCollapsed. The detail adapter is then rebuilt, emptied summary rows are dropped and the
 * tables are recalculated. All state lives on DocstoreditView and is changed in place.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.DialogInterface
import android.view.View

import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger
import ru.melnetix.mobilelogistic.R

//Слушатель подтверждения удаления выбранных строк
internal class DelSelectedRowsInnerListener(private val docstoreditView: DocstoreditView) : DialogInterface.OnClickListener {
    /**
     * The which argument is ignored; any confirming button runs the same deletion.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            // With nothing selected, no row is removed and no table is rebuilt.
            if (docstoreditView.selectedItems.isNotEmpty()){
                try {
                docstoreditView.selectedItems
                    .sortedDescending()
                    .forEach { it ->
                        val ind = it.toInt()

                        // The list is recomputed from the already-shrunk goodsData on every pass.
                        // Taking indices in descending order therefore keeps the lower indices
                        // pointing at the same rows. For example, deleting 3 before 1 leaves index
                        // 1 unchanged.
                        val goodsDataSorted =
                                docstoreditView.goodsData
                                    .sortedBy { it.epc }
                                    .filter { it.BC == docstoreditView.selectedBC }

                        // An index past the end throws here and is stopped by the inner catch.
                        docstoreditView.tempGood = goodsDataSorted[ind]

                        //Если у позиции есть EPC, то в свернутой таблице вычтем только 1 единицу товара
                        if (docstoreditView.tempGood.epc != "" && docstoreditView.tempGood.required) {
                            // If no collapsed row has this bc, first() throws. The catch after
                            // the loop then stops it with earlier rows already removed.
                            docstoreditView.goodsDataCollapsed.first { it.BC == docstoreditView.tempGood.BC }.count -= 1
                        } else {
                            // Reached when the row has no EPC or is not required. For example, a
                            // required row with count 5 lowers its collapsed row by 5.
                            if (docstoreditView.tempGood.BC != "" && docstoreditView.tempGood.required) {

                                //Если у позиции есть ШК, то в свернутой таблице вычтем весь count
                                docstoreditView.goodsDataCollapsed.first { it.BC == docstoreditView.tempGood.BC }.count -= docstoreditView.tempGood.count

                            } else {

                                // Non-required rows that do not carry the unknown label are
                                // matched in the collapsed table by barcode.
                                if (!docstoreditView.tempGood.required && docstoreditView.tempGood.desc != docstoreditView.resources!!.getString(R.string.unknown_label) ) {

                                    docstoreditView.goodsDataCollapsed.first { it.BC == docstoreditView.tempGood.BC }.count -= docstoreditView.tempGood.count

                                }

                                // Rows with the unknown label are matched in the collapsed table
                                // by description, not barcode.
                                if (docstoreditView.tempGood.desc == docstoreditView.resources!!.getString(R.string.unknown_label) ) {

                                    docstoreditView.goodsDataCollapsed.first { it.desc == docstoreditView.resources!!.getString(R.string.unknown_label) }.count -= docstoreditView.tempGood.count

                                }
                            }
                        }

                        // Removes every row whose barcode and EPC both equal tempGood's, so
                        // duplicate pairs go together.
                        docstoreditView.goodsData =
                                docstoreditView.goodsData
                                        .filter { it.BC != docstoreditView.tempGood.BC || it.epc != docstoreditView.tempGood.epc }
                                        .sortedBy { it.epc }
                                        .toMutableSet()

                    }
                } catch (e: Exception) {
                    // A failed row stops the loop; rows removed before it stay and the tables are rebuilt.
                    Logger.addLogs(e, docstoreditView.activity!!.applicationContext, Constants.logPath)
                }

                // Uses the same filter and ordering that selectedItems indices refer to.
                val goodsDataSuitable =
                        docstoreditView.goodsData
                            .filter { it.BC == docstoreditView.selectedBC }.sortedBy { it.epc }.toList()

                // The adapter is built before selectedItems is cleared below.
                docstoreditView.docstoreditAdapterDataRow =
                        DocstoreditAdapterDataRow(
                            goodsDataSuitable,
                            docstoreditView.activity!!,
                            docstoreditView.selectedItems,
                            { view, i -> docstoreditView.onDataRowItemClick(view, i) },
                            { view, i -> docstoreditView.onDataRowItemLongClick(view, i) })
                docstoreditView.rvDataRow.adapter = docstoreditView.docstoreditAdapterDataRow

                // Rows whose count fell to zero or below disappear. For example, 1 minus 1 leaves
                // 0 and the row is dropped.
                docstoreditView.goodsDataCollapsed =
                        docstoreditView.goodsDataCollapsed
                            .filter { it.count > 0 }.toMutableSet()

                // This runs after the summary set is filtered, so the recalculation sees only
                // remaining rows.
                docstoreditView.dataTabReCalculate()

                // The delete control is hidden once the deletion is done.
                docstoreditView.tvDel.visibility = View.GONE

                docstoreditView.toolbar.setNavigationOnClickListener {
                    docstoreditView.toolbarNavigation()
                }

                // This is cleared last, because the indices refer to the list before removal.
                docstoreditView.selectedItems.clear()

            }

        } catch (e: Exception) {
            // Any other failure is only logged. Changes made so
            // far stay.
            Logger.addLogs(e, docstoreditView.activity!!.applicationContext, Constants.logPath)
        }

    }
}
