/*
 * Declares the two halves of the task document edit screen: the view asks the presenter to load
 * lists or save a document, and results come back through View callbacks. In
 * TaskDocstoreditPresenter each load or save method answers through its own callback; for example,
 * loadContractors ends in onLoadContractorsSuccess and insertDocument in onSaveDocumentSuccess
 * with the new id. getRestCount is the only presenter method that returns its result directly
 * instead.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.model.TaskDocDataGoodsTags

interface TaskDocstoreditContract {

    /**
     * Receives loaded lists or save confirmations; the plain and All goods loads report through
     * separate callbacks, so the view can tell the two result sets apart.
     */
    interface View {
        fun onLoadDocstoreditError(throwable: Throwable?)
        fun onLoadContractorsSuccess(smContractors: List<Contractors>)
        fun onLoadCurrenciesSuccess(smCurren: List<Currencies>)
        fun onLoadGoodsUnitsBcTagIdSuccess(goodsWarehouse: List<GoodsUnitsBcTagId>)
        fun onLoadGoodsUnitsBcTagIdSuccessAll(goodsWarehouse: List<GoodsUnitsBcTagId>)
        fun onSaveDocumentSuccess(idDocument: Int)
        fun onUpdateDocSuccess()
        fun onSaveDocDataSuccess()
        fun onSaveDocTagsSuccess()
        fun onSave()
        fun onLoadWarehousesSuccess(smWarehouse: List<Warehouses>)
        fun onLoadDocDataGoodsTagsSuccess(docDataGoodsTags: List<DocDataGoodsTags>)
        fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<TaskDocDataGoodsTags>)
    }

    interface Presenter {
        fun loadDocDataGoodsTagsTask(idDoc: Int, glDocType: Int, idTask: Int)
        fun loadAlreadyScanGoodsTask(idDoc: Int, glDocType: Int, idTask: Int)
        fun saveDocTags(docTags: List<DocTags>)
        fun saveDocData(docData: List<DocData>)
        fun updateDocument(document: Documents)
        fun insertDocument(document: Documents)
        fun loadGoodsUnitsBcTagId()
        fun loadGoodsUnitsBcTagIdAll()
        fun loadWarehouses()
        fun loadContractors()
        fun loadCurrencies()
        /**
         * BC may be null and is passed on unchanged to the rest lookup for the given source
         * location.
         */
        fun getRestCount(sourceLocId: Int, BC: String?): Int
    }
}
