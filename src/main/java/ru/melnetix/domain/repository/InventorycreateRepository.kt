/*
 * Declares what building an inventory document needs: goods listed overall or for one warehouse
 * id, tag data already scanned for the document, and saving of the header, data rows and tags.
 * Each list result may be null.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse

interface InventorycreateRepository {
    fun getAllGoods() : List<GoodsWarehouse> ?
    fun getGoodsWarehouse(idWarehouse: Int): List<GoodsWarehouse> ?
    fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData> ?
    fun insertDoc(document: Documents) : Int ?
    fun updateDoc(document: Documents) : Boolean
    fun saveDocData(docData: List<DocData>) : Boolean
    fun saveDocTags(docTags: List<DocTags>) : Boolean
    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags> ?
}
