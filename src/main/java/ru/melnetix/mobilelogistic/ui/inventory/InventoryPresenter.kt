/*
 * Forwards the screen's requests to three use cases, calls them synchronously, and reports only
 * successful results to the attached view. A null load result or a false delete outcome produces
 * no callback. When no view is attached, the result is dropped.
 */
package ru.melnetix.mobilelogistic.ui.inventory

import javax.inject.Inject
import ru.melnetix.domain.usecases.inventory.InventoryDeleteDocUseCase
import ru.melnetix.domain.usecases.inventory.InventoryLoadSavedDocumentUseCase
import ru.melnetix.domain.usecases.inventory.InventoryUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class InventoryPresenter @Inject constructor(

    private val useCase: InventoryUseCase,
    private val inventoryLoadSavedDocumentUseCase: InventoryLoadSavedDocumentUseCase,
    private val inventoryDeleteDocUseCase: InventoryDeleteDocUseCase
) : BasePresenter<InventoryView>(), InventoryContract.Presenter {

    override fun deleteDoc(idDoc: Int) {
          // The use case returns a Boolean, and only true notifies the view.
          val result = inventoryDeleteDocUseCase.deletedDoc(idDoc)

            if (result) {
                getView()?.onDeleteDocSuccess()
            }
    }

    override fun loadSavedDocument(idDoc: Int) {
        val result = inventoryLoadSavedDocumentUseCase.getSavedDocument(idDoc)
        if (result != null) {
            getView()?.onLoadSavedDocument(result)
        }
    }


    override fun loadInventory(type: Int) {
        // The type value is passed to the use case unchanged.
        val result = useCase.loadInventory(type)
            if (result != null) {
                getView()?.onLoadInventorySuccess(result)
            }
    }


}
