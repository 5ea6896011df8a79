/*
 * Defines the two-sided contract for the inventory-creation screen. The Presenter lists the load
 * and save requests the screen can issue, and the View lists the callbacks through which results
 * come back. Load requests take a warehouse or document id, and save requests take domain
 * entities. The View has a single error callback, so every failure, whatever its source, arrives
 * through that one method.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse

interface InventorycreateContract {
    interface View {
        fun onLoadAllGoodsSuccess(goods: List<GoodsWarehouse>)
        fun onLoadGoodsWarehouseSuccess(goodsWarehouse: List<GoodsWarehouse>)
        fun onLoadGoodsWarehouseAllSuccess(goodsWarehouse: List<GoodsWarehouse>)
        /**
         * This is the only error path in View, so the implementation gets just the Throwable and
         * cannot tell from the call which request failed.
         */
        fun onLoadInventorycreateError(throwable: Throwable)
        fun onLoadDocDataGoodsTagsSuccess(docDataGoodsTags: List<GoodsHexData>)
        fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<DocDataGoodsTags>)
        /**
         * This is the only save callback that carries a value: the integer id of the saved
         * document.
         */
        fun onSaveDocumentSuccess(idDoc: Int)
        fun onSaveDocDataSuccess()
        fun onSaveDocTagsSuccess()
        fun onUpdateDocSuccess()
        fun onSave()
    }

    interface Presenter {
        fun loadAllGoods()
        fun loadDocDataGoodsTags(idDoc: Int)
        fun loadGoodsWarehouseAll(selWarehouse: Int)
        fun loadAllDocDataGoodsTags(idDoc: Int, glDocType: Int)
        fun loadGoodsWarehouse(selWarehouse: Int)
        fun saveDocument(document: Documents)
        fun updateDocument(document: Documents)
        fun insertDocument(document: Documents)
        fun saveDocData(docData: List<DocData>)
        fun saveDocTags(docTags: List<DocTags>)
    }
}
