/*
 * Passes the document requests from DocumentsView on to DocumentsUseCase and sends the document
 * counts back to the view.
 */
package ru.melnetix.mobilelogistic.ui.documents

import java.util.ArrayList

import javax.inject.Inject

import ru.melnetix.domain.usecases.DocumentsUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class DocumentsPresenter @Inject constructor(
        private val useCase: DocumentsUseCase
) : BasePresenter<DocumentsView>(), DocumentsContract.Presenter {

    override fun loadDocuments() {
        useCase.loadDocuments()
    }

    override fun getDocCounts() {
        // If the use case returns null, the method returns early and the view is not updated. A
        // non-null list reaches the view only when getView() returns one.
        val docCountList: ArrayList<Int> ?= useCase.getDocCounts() ?: return
        getView()?.getDocCounts(docCountList!!)
    }

}
