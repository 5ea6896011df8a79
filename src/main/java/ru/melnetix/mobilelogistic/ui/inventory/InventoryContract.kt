/*
 * Defines the two-way contract between the inventory screen and its presenter. The presenter takes
 * load and delete requests keyed by a type or a document ID, and the view receives the results
 * back as callbacks.
 */
package ru.melnetix.mobilelogistic.ui.inventory

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore

interface InventoryContract {
    interface View {

        fun onLoadInventoryError(throwable: Throwable)
        fun onLoadInventorySuccess(inventory: List<DocumentsStore>)
        fun onLoadSavedDocument(saveDocument: Documents)
        fun onDeleteDocSuccess()
        fun onFabAddInventory()
    }

    interface Presenter {
        fun loadInventory(type: Int)
        fun loadSavedDocument(idDoc: Int)
        fun deleteDoc(idDoc: Int)
    }

}
