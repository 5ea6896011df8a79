/*
 * Defines the calls between the moving screen's presenter and view for loading, deleting and
 * reopening documents.
 */
package ru.melnetix.mobilelogistic.ui.moving

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore

interface MovingContract {

    interface Presenter {
        fun loadMoving(type: Int)
        fun deleteDoc(idDoc: Int)
        fun loadSavedDocument(idDoc: Int)
    }

    /**
     * Callbacks the presenter uses to deliver results back to the screen.
     */
    interface View {
        fun onLoadMovingSuccess(documents: List<DocumentsStore>)
        fun onLoadMovingError(throwable: Throwable)
        fun onDeleteDocSuccess()
        fun onLoadSavedDocument(document: Documents)
        fun onFabAddMoving()
    }
}
