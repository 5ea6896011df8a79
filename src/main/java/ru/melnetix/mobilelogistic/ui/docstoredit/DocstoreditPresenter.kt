/*
 * Passes the document-editing screen's requests straight to the injected use cases and reports
 * results back to the attached DocstoreditView. Every method except getRestCount calls one use
 * case directly and calls the matching view callback only when the result is a non-null list, a
 * non-null id or true. A null or false result triggers no callback at all, so the view receives no
 * failure signal. The view is fetched with a safe call, so results produced while no view is
 * attached are discarded. getRestCount instead returns its count to the caller.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.usecases.CheckRestUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditDocDataGoodsTagsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

/**
 * Apart from the injected use cases the presenter keeps no state, and the view reference comes
 * from BasePresenter through getView().
 */
class DocstoreditPresenter @Inject constructor(
        private val useCase: DocstoreditUseCase,
        private val docstoreditContractorsUseCase: DocstoreditContractorsUseCase,
        private val docstoreditCurrenciesUseCase: DocstoreditCurrenciesUseCase,
        private val docstoreditGoodsWarehouseUseCase: DocstoreditGoodsWarehouseUseCase,
        private val docstoreditInsertDocumentUseCase: DocstoreditInsertDocumentUseCase,
        private val docstoreditUpdateDocumentUseCase: DocstoreditUpdateDocumentUseCase,
        private val docstoreditSaveDocDataUseCase: DocstoreditSaveDocDataUseCase,
        private val docstoreditSaveDocTagsUseCase: DocstoreditSaveDocTagsUseCase,
        private val docstoreditDocDataGoodsTagsUseCase: DocstoreditDocDataGoodsTagsUseCase,
        private val checkRestUseCase: CheckRestUseCase
) : BasePresenter<DocstoreditView>(), DocstoreditContract.Presenter {

    /**
     * An empty list is still non-null, so it reaches onLoadDocDataGoodsTagsSuccess; only a null
     * result suppresses the callback.
     */
    override fun loadDocDataGoodsTags(idDoc: Int) {
        val docDataGoodsTags: List<GoodsHexData>? = docstoreditDocDataGoodsTagsUseCase.getDocDataGoodsTags(idDoc)
        if(docDataGoodsTags != null) getView()?.onLoadDocDataGoodsTagsSuccess(docDataGoodsTags)
    }

    /**
     * Because the result depends on Constants.glDocType at call time, that global must already
     * hold the intended type before this runs.
     */
    override fun loadAllDocDataGoodsTags(idDoc: Int, glDocType: Int) {
        // The global document type from Constants is used, not the argument
        val goods: List<DocDataGoodsTags>? = docstoreditDocDataGoodsTagsUseCase.getDocDataGoodsTagsAlreadyScan(idDoc, Constants.glDocType)
        if(goods != null) getView()?.onLoadGoodsUnitsBcTagIdAlreadyScan(goods)
    }

    /**
     * A false result produces no callback, so the view cannot tell a failed save from one still in
     * progress.
     */
    override fun saveDocData(docData: List<DocData>) {
        val isSaveSuccess = docstoreditSaveDocDataUseCase.savedDocData(docData)
        if (isSaveSuccess) getView()?.onSaveDocDataSuccess()
    }

    override fun saveDocTags(docTags: List<DocTags>) {
        val isSaveSuccess = docstoreditSaveDocTagsUseCase.savedDocTags(docTags)
        if (isSaveSuccess) getView()?.onSaveDocTagsSuccess()
    }

    /**
     * The view learns only of a successful update; false is dropped silently.
     */
    override fun updateDocument(document: Documents) {
        val isUpdateSuccess = docstoreditUpdateDocumentUseCase.updateDoc(document)
        if (isUpdateSuccess) getView()?.onUpdateDocSuccess()
    }

    /**
     * Success is judged only by the id being non-null, so an id of 0 or a negative id still
     * reaches onSaveDocumentSuccess.
     */
    override fun insertDocument(document: Documents) {
        val idDoc = docstoreditInsertDocumentUseCase.insertDoc(document)
        if (idDoc != null) getView()?.onSaveDocumentSuccess(idDoc)
    }

    /**
     * This reports to onLoadGoodsUnitsBcTagIdSuccess, while the All variant below uses a separate
     * callback, so the view can tell which list arrived.
     */
    override fun loadGoodsUnitsBcTagId() {
        val goods: List<GoodsUnitsBcTagId>? = docstoreditGoodsWarehouseUseCase.getGoodsUnitsBcTagId()
        if(goods != null) getView()?.onLoadGoodsUnitsBcTagIdSuccess(goods)
    }

    /**
     * This uses the same null-only check as the non-All variant, so an empty list is still
     * delivered.
     */
    override fun loadGoodsUnitsBcTagIdAll() {
        val goods: List<GoodsUnitsBcTagId>? = docstoreditGoodsWarehouseUseCase.getGoodsUnitsBcTagIdAll()
        if(goods != null) getView()?.onLoadGoodsUnitsBcTagIdSuccessAll(goods)
    }

    /**
     * BC may be null and is passed through unchanged, so null handling is left to
     * CheckRestUseCase, and the count goes back synchronously rather than via the view.
     */
    override fun getRestCount(sourceLocId: Int, BC: String?): Int {
        return checkRestUseCase.getRest(sourceLocId, BC)
    }

    /**
     * This is the only method that uses the main DocstoreditUseCase rather than a specialised one.
     */
    override fun loadWarehouses() {
        val warehouses: List<Warehouses>? = useCase.getWarehouses()
        if(warehouses != null) getView()?.onLoadWarehousesSuccess(warehouses)
    }

    /**
     * Only the null check is applied here, so an empty contractor list still reaches the view.
     */
    override fun loadContractors() {
        val contractors = docstoreditContractorsUseCase.getContractors()
        if(contractors != null) getView()?.onLoadContractorsSuccess(contractors)

    }

    /**
     * Currencies follow the same rule: a null result gives no callback, while an empty list is
     * delivered.
     */
    override fun loadCurrencies() {
        val currencies = docstoreditCurrenciesUseCase.getCurrencies()
        if(currencies != null) getView()?.onLoadCurrenciesSuccess(currencies)
    }
}
