/*
 * Defines the two sides of the documents screen. The presenter starts loading and counting
 * documents, and the view receives the counts or a load error.
 */
package ru.melnetix.mobilelogistic.ui.documents

import java.util.ArrayList

interface DocumentsContract {
    interface View {
        fun onLoadDocumentsError(throwable: Throwable)
        fun getDocCounts(counts: ArrayList<Int>)
    }

    interface Presenter {
        fun loadDocuments()
        fun getDocCounts()
    }
}
