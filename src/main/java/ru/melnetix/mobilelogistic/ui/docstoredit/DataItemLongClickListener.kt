package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.View

//Слушатель долгого нажатия на строку данных таблицы
internal class DataItemLongClickListener(private val docstoreditView: DocstoreditView) : (View, Int) -> Unit {
    /**
     * Forwards only the view and row position, with no BC value.
     */
    override fun invoke(v: View, i: Int) {
        docstoreditView.onDataItemLongClick(v, i)
    }
}
