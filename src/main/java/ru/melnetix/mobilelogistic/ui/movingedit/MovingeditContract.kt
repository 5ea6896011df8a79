/*
 * Defines the two sides of the document editing screen. The Presenter takes requests to load
 * warehouses, goods, unit/barcode/tag data and document lines, and to insert, update and save
 * documents with their data and tags. The View receives the results through typed callbacks, plus
 * one error callback that takes a Throwable. getRestCount is the only Presenter method that
 * returns its result directly instead of through a callback.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId

internal interface MovingeditContract {
    interface View {
        fun onLoadMovingeditError(throwable: Throwable)
        fun onLoadWarehousesSuccess(warehouses: List<Warehouses>)
        fun onLoadDocDataGoodsTagsSuccess(docDataGoodsTags: List<GoodsHexData>)
        fun onLoadGoodsUnitsBcTagIdSuccess(goodsWarehouse: List<GoodsUnitsBcTagId>)
        fun onLoadGoodsUnitsBcTagIdSuccessAll(goodsWarehouse: List<GoodsUnitsBcTagId>)
        fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<DocDataGoodsTags>)
        /**
         * Receives the id of the inserted document as an Int.
         */
        fun onSaveDocumentSuccess(idDoc: Int)
        fun onSaveDocDataSuccess()
        fun onSaveDocTagsSuccess()
        fun onUpdateDocSuccess()
        fun onSave()
    }

    interface Presenter {
        fun loadDocDataGoodsTags(idDoc: Int)
        fun loadAllDocDataGoodsTags(idDoc: Int, glDocType: Int)
        fun loadGoodsUnitsBcTagId()
        fun loadGoodsUnitsBcTagIdAll()
        fun loadWarehouses()
        fun insertDocument(document: Documents)
        fun saveDocData(docData: List<DocData>)
        fun saveDocTags(docTags: List<DocTags>)
        fun updateDocument(document: Documents)
        /**
         * Returns the count as a plain Int for a source location and a barcode. The barcode may be
         * null.
         */
        fun getRestCount(sourceLocId: Int, barcode: String?): Int
    }
}
