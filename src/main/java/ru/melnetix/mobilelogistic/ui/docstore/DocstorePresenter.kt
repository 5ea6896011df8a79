/*
 * Connects the document store view to four use cases, calling each one synchronously on the
 * caller's thread and passing non-null results to the attached view. Loads and deletes that return
 * null or false are dropped, with no error callback. When no view is attached, getView() is null
 * and results are discarded.
 */
package ru.melnetix.mobilelogistic.ui.docstore

import javax.inject.Inject

import ru.melnetix.domain.usecases.docstore.DocstoreDeleteDocUseCase
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocDataUseCase
import ru.melnetix.domain.usecases.docstore.DocstoreLoadSavedDocumentUseCase
import ru.melnetix.domain.usecases.docstore.DocstoreUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class DocstorePresenter @Inject constructor(private val useCase: DocstoreUseCase,
    private val docstoreDeleteDocUseCase: DocstoreDeleteDocUseCase,
    private val docstoreLoadSavedDocumentUseCase: DocstoreLoadSavedDocumentUseCase,
    private val docstoreLoadSavedDocDataUseCase: DocstoreLoadSavedDocDataUseCase
):BasePresenter<DocstoreView>(), DocstoreContract.Presenter {

    /**
     * A null result leaves the view without a callback.
     */
    override fun loadSavedDocData(idDoc: Int) {
        val docData = docstoreLoadSavedDocDataUseCase.getSavedDocData(idDoc)
        if (docData != null) {
            getView()?.onLoadSavedDocData(docData)
        }
    }

    /**
     * A null document is ignored, so the view gets no callback.
     */
    override fun loadSavedDocument(idDoc: Int) {
        val document = docstoreLoadSavedDocumentUseCase.getSavedDocument(idDoc)
        if (document != null) {
            getView()?.onLoadSavedDocument(document)
        }
    }

    /**
     * The type is passed to the use case unchanged; a null result gives no callback.
     */
    override fun loadDocstore(type: Int) {
        useCase.getDocumentsStore(type)?.let { getView()?.onLoadDocstoreSuccess(it) }
    }

    /**
     * Only a true result notifies the view; a false result returns with no callback.
     */
    override fun deleteDoc(idDoc: Int){
        val result = docstoreDeleteDocUseCase.deletedDoc(idDoc)

        if (result){
            getView()?.onDeleteDocSuccess()
        }
    }
}
