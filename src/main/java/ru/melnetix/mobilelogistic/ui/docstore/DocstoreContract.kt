/*
 * Defines the presenter and view roles of the document store screen: view actions go to the
 * presenter, and results come back to the view through callbacks.
 */
package ru.melnetix.mobilelogistic.ui.docstore

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore

interface DocstoreContract {
    /**
     * Interface for Presenter
     */
    interface Presenter{
        /**
         * Loads a single saved document by ID.
         */
        fun loadSavedDocument(idDoc: Int)
        fun loadSavedDocData(idDoc: Int)
        fun loadDocstore(type: Int)
        /**
         * Deletes a document by ID.
         */
        fun deleteDoc(idDoc: Int)
    }

    /**
     * Interface for sharing information with DocstorePresenter
     */
    interface View{
        fun onFabAddDocstore()
        /**
         * The presenter calls this only when the delete use case returns true.
         */
        fun onDeleteDocSuccess()
        /**
         * Delivers the loaded documents for display.
         */
        fun onLoadDocstoreSuccess(docstoreDocument: List<DocumentsStore>)
        fun onLoadDocstoreError(throwable: Throwable)
        fun onLoadSavedDocument(savedDocument: Documents)
        fun onLoadSavedDocData(savedDocData: List<DocData>)
    }
}
