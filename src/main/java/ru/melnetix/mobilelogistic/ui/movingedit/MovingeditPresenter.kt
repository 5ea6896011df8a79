/*
 * Connects the moving-document edit screen to its use cases: each load or save method calls one
 * use case and forwards a non-null or true result to the attached view through getView(). When the
 * use case returns null or false, or no view is attached, nothing is reported, so the view hears
 * only of success. getRestCount is the one method that hands its value straight back to the caller
 * instead of going through the view.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.usecases.CheckRestUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditDocDataGoodsTagsUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditGoodsWarehouseUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditInsertDocumentUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocDataUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocTagsUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditUpdateDocumentUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class MovingeditPresenter @Inject constructor(
  private val useCase: MovingeditUseCase,
  private val movingeditGoodsWarehouseUseCase: MovingeditGoodsWarehouseUseCase,
  private val movingeditInsertDocumentUseCase: MovingeditInsertDocumentUseCase,
  private val movingeditSaveDocDataUseCase: MovingeditSaveDocDataUseCase,
  private val movingeditSaveDocTagsUseCase: MovingeditSaveDocTagsUseCase,
  private val movingeditUpdateDocumentUseCase: MovingeditUpdateDocumentUseCase,
  private val movingeditDocDataGoodsTagsUseCase: MovingeditDocDataGoodsTagsUseCase,
  private val checkRestUseCase: CheckRestUseCase
) : BasePresenter<MovingeditView>(), MovingeditContract.Presenter {

    override fun loadDocDataGoodsTags(idDoc: Int) {
        movingeditDocDataGoodsTagsUseCase.getDocDataGoodsTags(idDoc)?.let {
            getView()?.onLoadDocDataGoodsTagsSuccess(it)
        }
    }

    override fun loadAllDocDataGoodsTags(idDoc: Int, glDocType: Int) {
        // The document type passed on is Constants.glDocType, so this lookup uses that value
        // whatever glDocType the caller supplies.
        movingeditDocDataGoodsTagsUseCase.getDocDataGoodsTagsAlreadyScan(idDoc, Constants.glDocType)
            ?.let {
                getView()?.onLoadGoodsUnitsBcTagIdAlreadyScan(it)
            }
    }

    override fun getRestCount(sourceLocId: Int, BC: String?): Int {
        // Returned directly rather than sent to the view, so a caller can check the stock at
        // sourceLocId for barcode BC inline; BC is passed on as given, null included.
        val rest = checkRestUseCase.getRest(sourceLocId, BC)
        return rest
    }

    override fun loadWarehouses() {
        useCase.getWarehouses()?.let {
            getView()?.onLoadWarehousesSuccess(it)
        }
    }

    override fun loadGoodsUnitsBcTagId() {
        movingeditGoodsWarehouseUseCase.loadGoodsUnitsBcTagId()?.let {
            getView()?.onLoadGoodsUnitsBcTagIdSuccess(it)
        }
    }

    override fun loadGoodsUnitsBcTagIdAll() {
        movingeditGoodsWarehouseUseCase.getGoodsUnitsBcTagIdAll()?.let {
            getView()?.onLoadGoodsUnitsBcTagIdSuccessAll(it)
        }
    }

    override fun insertDocument(document: Documents) {
        // A null id from the insert means the view is not called at all; otherwise the new id
        // reaches onSaveDocumentSuccess.
        val idDoc = movingeditInsertDocumentUseCase.insertDoc(document)
        idDoc?.let {
            getView()?.onSaveDocumentSuccess(it)
        }
    }

    override fun saveDocData(docData: List<DocData>) {
        val result = movingeditSaveDocDataUseCase.savedDocData(docData)
        // A false result is silent, since no failure callback is made here; a view waiting on
        // onSaveDocDataSuccess gets no signal when the save fails.
        if (result) {
            getView()?.onSaveDocDataSuccess()
        }
    }

    override fun saveDocTags(docTags: List<DocTags>) {
        val result = movingeditSaveDocTagsUseCase.savedDocTags(docTags)

        if (result) {
            getView()?.onSaveDocTagsSuccess()
        }
    }

    override fun updateDocument(document: Documents) {
        val result = movingeditUpdateDocumentUseCase.updateDoc(document)

        // As with the saves above, onUpdateDocSuccess fires only when updateDoc returns true.
        if (result) {
            getView()?.onUpdateDocSuccess()
        }
    }
}
