/*
 * Carries out the task document edit screen's loads and saves by calling one use case per action
 * and passing its result to the attached view. Each method waits for its use case to return, then
 * reports through a View callback, and the presenter keeps no data of its own between calls. Load
 * methods forward only non-null lists, save methods only a true result and insertDocument only a
 * non-null id, so on null or false the view receives no callback. The view comes from
 * BasePresenter and may be null, in which case results are dropped.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.annotation.SuppressLint

import javax.inject.Inject

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.model.TaskDocDataGoodsTags
import ru.melnetix.domain.usecases.CheckRestUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase
import ru.melnetix.domain.usecases.tasksdocstoredit.TaskDocstoreditDocDataGoodsTagsUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class TaskDocstoreditPresenter @Inject constructor(
        private val useCase: DocstoreditUseCase,
        private val docstoreditContractorsUseCase: DocstoreditContractorsUseCase,
        private val docstoreditCurrenciesUseCase: DocstoreditCurrenciesUseCase,
        private val docstoreditGoodsWarehouseUseCase: DocstoreditGoodsWarehouseUseCase,
        private val docstoreditInsertDocumentUseCase: DocstoreditInsertDocumentUseCase,
        private val docstoreditUpdateDocumentUseCase: DocstoreditUpdateDocumentUseCase,
        private val docstoreditSaveDocDataUseCase: DocstoreditSaveDocDataUseCase,
        private val docstoreditSaveDocTagsUseCase: DocstoreditSaveDocTagsUseCase,
        private val tasksdocstoreditDocDataGoodsTagsUseCase: TaskDocstoreditDocDataGoodsTagsUseCase,
        private val checkRestUseCase: CheckRestUseCase
                              ) : BasePresenter<TaskDocstoreditView>(), TaskDocstoreditContract.Presenter {
    /**
     * Fetches goods and tags for one task, keyed by document id, document type and task id; an
     * empty list is still non-null and so still reaches onLoadDocDataGoodsTagsSuccess.
     */
    @SuppressLint("CheckResult")
    override fun loadDocDataGoodsTagsTask(idDoc: Int, glDocType: Int, idTask: Int) {
        val goodsUnitsBcTagId: List<DocDataGoodsTags>? = tasksdocstoreditDocDataGoodsTagsUseCase.getDocDataGoodsTagsTask(idDoc, glDocType, idTask)
        if (goodsUnitsBcTagId != null) {
            view?.onLoadDocDataGoodsTagsSuccess(goodsUnitsBcTagId)
        }
    }

    /**
     * Uses the same three keys as loadDocDataGoodsTagsTask but asks the use case for entries
     * already scanned, returned as TaskDocDataGoodsTags.
     */
    @SuppressLint("CheckResult")
    override fun loadAlreadyScanGoodsTask(idDoc: Int, glDocType: Int, idTask: Int) {
        val goodsUnitsBcTagId: List<TaskDocDataGoodsTags>? = tasksdocstoreditDocDataGoodsTagsUseCase.getDocDataGoodsTagsAlreadyScan(idDoc, glDocType, idTask)
        if (goodsUnitsBcTagId != null) {
            view?.onLoadGoodsUnitsBcTagIdAlreadyScan(goodsUnitsBcTagId)
        }
    }

    /**
     * All rows go to the use case in one call, and onSaveDocDataSuccess fires only if that call
     * returns true.
     */
    override fun saveDocData(docData: List<DocData>) {
        val result = docstoreditSaveDocDataUseCase.savedDocData(docData)
        if (result)
            view?.onSaveDocDataSuccess()
    }

    /**
     * Follows the same rule as saveDocData: the success callback fires only on a true result.
     */
    override fun saveDocTags(docTags: List<DocTags>) {
        val result = docstoreditSaveDocTagsUseCase.savedDocTags(docTags)
        if (result)
            view?.onSaveDocTagsSuccess()
    }

    @SuppressLint("CheckResult")
    override fun updateDocument(document: Documents) {
        val result = docstoreditUpdateDocumentUseCase.updateDoc(document)
        if (result)
            view?.onUpdateDocSuccess()
    }

    /**
     * The use case returns the new document's id; a null id means the insert produced no id, and
     * the view is not called.
     */
    @SuppressLint("CheckResult")
    override fun insertDocument(document: Documents) {
        val idDoc: Int? = docstoreditInsertDocumentUseCase.insertDoc(document)
        if (idDoc != null) {
            view?.onSaveDocumentSuccess(idDoc)
        }
    }

    /**
     * The plain and All goods loads call different use case methods and report through different
     * callbacks.
     */
    @SuppressLint("CheckResult")
    override fun loadGoodsUnitsBcTagId() {
        val goodsUnitsBcTagId: List<GoodsUnitsBcTagId>? = docstoreditGoodsWarehouseUseCase.getGoodsUnitsBcTagId()
        if (goodsUnitsBcTagId != null) {
            view?.onLoadGoodsUnitsBcTagIdSuccess(goodsUnitsBcTagId)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadGoodsUnitsBcTagIdAll() {
        val goodsUnitsBcTagId: List<GoodsUnitsBcTagId>? = docstoreditGoodsWarehouseUseCase.getGoodsUnitsBcTagIdAll()
        if (goodsUnitsBcTagId != null) {
            view?.onLoadGoodsUnitsBcTagIdSuccessAll(goodsUnitsBcTagId)
        }
    }

    /**
     * Returns the count directly instead of through the view, so the caller gets a number even
     * when no view is attached.
     */
    @SuppressLint("CheckResult")
    override fun getRestCount(sourceLocId: Int, BC: String?): Int {
        return checkRestUseCase.getRest(sourceLocId, BC)
    }

    /**
     * Warehouses come from the general DocstoreditUseCase, not from a dedicated use case like
     * contractors and currencies.
     */
    @SuppressLint("CheckResult")
    override fun loadWarehouses() {
        val contract: List<Warehouses>? = useCase.getWarehouses()
        if (contract != null) {
            view?.onLoadWarehousesSuccess(contract)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadContractors() {

        val contract: List<Contractors>? = docstoreditContractorsUseCase.getContractors()
        if (contract != null) {
            view?.onLoadContractorsSuccess(contract)
        }
    }

    @SuppressLint("CheckResult")
    override fun loadCurrencies() {
        val curr: List<Currencies>? = docstoreditCurrenciesUseCase.getCurrencies()
        if (curr != null) {
            view?.onLoadCurrenciesSuccess(curr)
        }
    }

}
