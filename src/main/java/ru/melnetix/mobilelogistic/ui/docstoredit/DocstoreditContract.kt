/*
 * Declares a view/presenter pair of interfaces: View holds callbacks that receive loaded lists,
 * save confirmations or an error, and Presenter holds the requests. Every Presenter method except
 * getRestCount returns nothing, so its results can only come back through View callbacks.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface DocstoreditContract {
    interface View {
        /**
         * The only error callback in View; no other method here takes a Throwable.
         */
        fun onLoadDocstoreditError(throwable: Throwable)
        fun onLoadWarehousesSuccess(warehouses: List<Warehouses>)
        fun onLoadContractorsSuccess(contractors: List<Contractors>)
        fun onLoadCurrenciesSuccess(currencies: List<Currencies>)
        fun onLoadGoodsUnitsBcTagIdSuccessAll(goodsWarehouse: List<GoodsUnitsBcTagId>)
        fun onLoadGoodsUnitsBcTagIdSuccess(goodsWarehouse: List<GoodsUnitsBcTagId>)
        fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<DocDataGoodsTags>)
        fun onLoadDocDataGoodsTagsSuccess(docDataGoodsTags: List<GoodsHexData>)
        /**
         * The only save callback that carries a value, an Int document id.
         */
        fun onSaveDocumentSuccess(idDoc:Int)
        fun onSaveDocDataSuccess()
        fun onSaveDocTagsSuccess()
        fun onUpdateDocSuccess()
        fun onSave()
    }

    interface Presenter {
        fun loadWarehouses()
        fun loadContractors()
        fun loadCurrencies()
        fun loadGoodsUnitsBcTagIdAll()
        fun loadGoodsUnitsBcTagId()
        fun loadAllDocDataGoodsTags(idDoc:Int, glDocType:Int)
        fun loadDocDataGoodsTags(idDoc:Int)
        fun insertDocument(document: Documents)
        fun saveDocData(docData: List<DocData>)
        fun saveDocTags(docTags: List<DocTags>)
        fun updateDocument(document: Documents)
        /**
         * The only request that returns its result directly; barcode may be null.
         */
        fun getRestCount(sourceLocId:Int, barcode: String?):Int
    }
}
