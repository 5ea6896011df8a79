/*
 * Presenter for inventory document creation that passes each view request straight to one injected
 * use case and reports back to the attached view within the same call. It holds no state of its
 * own beyond the view from BasePresenter. Loads and inserts report only when the use case returns
 * non-null, and saves and updates only when it returns true. Otherwise nothing reaches the view,
 * since no failure callback exists here.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateDocDataGoodsTagsUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateGoodsWarehouseUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateInsertDocumentUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocDataUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocTagsUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocumentUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUpdateDocumentUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class InventorycreatePresenter @Inject constructor(
    private val inventorycreateUseCase: InventorycreateUseCase,
    private val inventorycreateGoodsWarehouseUseCase: InventorycreateGoodsWarehouseUseCase,
    private val inventorycreateSaveDocumentUseCase: InventorycreateSaveDocumentUseCase,
    private val inventorycreateSaveDocDataUseCase: InventorycreateSaveDocDataUseCase,
    private val inventorycreateSaveDocTagsUseCase: InventorycreateSaveDocTagsUseCase,
    private val inventorycreateDocDataGoodsTagsUseCase: InventorycreateDocDataGoodsTagsUseCase,
    private val inventorycreateUpdateDocumentUseCase: InventorycreateUpdateDocumentUseCase,
    private val inventorycreateInsertDocumentUseCase: InventorycreateInsertDocumentUseCase
): BasePresenter<InventorycreateView>(), InventorycreateContract.Presenter {

    /**
     * A null result, or a detached view, drops the data silently.
     */
    override fun loadDocDataGoodsTags(idDoc: Int) {
        inventorycreateDocDataGoodsTagsUseCase.getDocDataGoodsTags(idDoc)?.let { view?.onLoadDocDataGoodsTagsSuccess(it) }
    }

    override fun loadAllGoods() {
        inventorycreateUseCase.loadAllGoods()?.let { view?.onLoadAllGoodsSuccess(it) }
    }

    /**
     * Unlike loadDocDataGoodsTags, this queries the general use case and reports through a
     * separate callback.
     */
    override fun loadAllDocDataGoodsTags(idDoc: Int, glDocType: Int){
        inventorycreateUseCase.getDocDataGoodsTagsAlreadyScan(idDoc, Constants.glDocType)?.let { view?.onLoadGoodsUnitsBcTagIdAlreadyScan(it) }
    }

    /**
     * This and loadGoodsWarehouseAll make the same use case call with the same warehouse id and
     * differ only in which view callback gets the result.
     */
    override fun loadGoodsWarehouse(selWarehouse: Int) {
        inventorycreateGoodsWarehouseUseCase.loadGoodsWarehouse(selWarehouse)?.let { view?.onLoadGoodsWarehouseSuccess(it) }
    }

    override fun loadGoodsWarehouseAll(selWarehouse: Int) {
        inventorycreateGoodsWarehouseUseCase.loadGoodsWarehouse(selWarehouse)?.let { view?.onLoadGoodsWarehouseAllSuccess(it) }
    }

    /**
     * This and insertDocument both report through onSaveDocumentSuccess with the use case's return
     * value, so the view cannot tell which path produced it.
     */
    override fun saveDocument(document: Documents) {
        inventorycreateSaveDocumentUseCase.insertDoc(document)?.let { view?.onSaveDocumentSuccess(it) }
    }

    /**
     * The use case's boolean gates the callback: true notifies the view, false leaves it waiting
     * with no error signal.
     */
    override fun saveDocData(docData: List<DocData>) {
        if(inventorycreateSaveDocDataUseCase.savedDocData(docData)){
            view?.onSaveDocDataSuccess()
        }
    }

    override fun saveDocTags(docTags: List<DocTags>) {
        if(inventorycreateSaveDocTagsUseCase.savedDocTags(docTags)){
            view?.onSaveDocTagsSuccess()
        }
    }

    /**
     * Same true-only notification as the save methods.
     */
    override fun updateDocument(document: Documents) {
        if (inventorycreateUpdateDocumentUseCase.updateDoc(document)){
            view?.onUpdateDocSuccess()
        }
    }

    override fun insertDocument(document: Documents) {
        inventorycreateInsertDocumentUseCase.insertDoc(document)?.let { view?.onSaveDocumentSuccess(it) }

    }
}
