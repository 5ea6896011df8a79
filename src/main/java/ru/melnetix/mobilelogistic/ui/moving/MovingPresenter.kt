/*
 * Calls each moving use case directly and forwards only successful results to the attached view.
 * Nothing is sent when no view is attached, because view is then null.
 */
package ru.melnetix.mobilelogistic.ui.moving

import javax.inject.Inject
import ru.melnetix.domain.usecases.moving.MovingDeleteDocUseCase
import ru.melnetix.domain.usecases.moving.MovingLoadSavedDocumentUseCase
import ru.melnetix.domain.usecases.moving.MovingUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class MovingPresenter @Inject constructor(
    private val useCase: MovingUseCase,
    private val movingDeleteDocUseCase: MovingDeleteDocUseCase,
    private val movingLoadSavedDocumentUseCase: MovingLoadSavedDocumentUseCase
) : BasePresenter<MovingView>(), MovingContract.Presenter {

    override fun loadSavedDocument(idDoc: Int) {
        // A null document is dropped without telling the view.
        val document = movingLoadSavedDocumentUseCase.getSavedDocument(idDoc)
        if (document != null) view?.onLoadSavedDocument(document)
    }

    override fun deleteDoc(idDoc: Int) {
        // A false result is not reported, so onDeleteDocSuccess is the only signal.
        val deletedDoc = movingDeleteDocUseCase.deletedDoc(idDoc)
        if (deletedDoc) {
            view?.onDeleteDocSuccess()
        }
    }

    override fun loadMoving(type: Int) {
        // A null list ends here without calling onLoadMovingError, while an empty list is still
        // passed on.
        val documents = useCase.loadMoving(type)
        if (documents != null) {
            view?.onLoadMovingSuccess(documents)
        }
    }
}
