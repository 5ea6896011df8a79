/*
 * Forwards each data-row tap, with its position, barcode and required flag, to the view's
 * onDataItemClick handler.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.View

//Слушатель нажатия на строку данных таблицы
internal class DataItemClickListener(private val docstoreditView: DocstoreditView) : ((View, Int, String, Boolean) -> Unit) {
    override fun invoke(v: View, i: Int, BC: String, required: Boolean) {
        docstoreditView.onDataItemClick(v, i, BC, required)
    }
}
