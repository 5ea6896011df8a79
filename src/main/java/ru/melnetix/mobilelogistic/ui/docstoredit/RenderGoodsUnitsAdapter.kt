/*
 * Shows the progress layout, then installs a new data adapter over a snapshot of the collapsed
 * goods and routes item clicks and long clicks back to the view.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.View

fun DocstoreditView.renderGoodsUnitsAdapter() {
    renderPageAdapter()
    pbLayoutData.visibility = View.VISIBLE
    // toList gives the adapter its own list copy.
    val data = this.goodsDataCollapsed.toList()
    docstoreditAdapterData =
        DocstoreditAdapterData(
            data, activity!!, selectedItems,
            { itemView: View, position: Int, bc: String, checked: Boolean ->
                onDataItemClick(itemView, position, bc, checked)
            },
            { itemView: View, position: Int ->
                onDataItemLongClick(itemView, position)
            }
        )
    rvData.adapter = docstoreditAdapterData
}
