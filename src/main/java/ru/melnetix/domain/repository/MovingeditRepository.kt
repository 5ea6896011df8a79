/*
 * Declares what editing a moving document needs: the warehouse list, goods lookups and
 * already-scanned tag data, and saving of the document header, its data rows and its tags.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface MovingeditRepository {
    fun getWarehouses() : List<Warehouses> ?
    fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData> ?
    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags> ?
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId> ?
    fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId> ?
    fun insertDoc(document : Documents) : Int?
    fun updateDoc(document : Documents) : Boolean
    fun saveDocData(docData : List<DocData>) : Boolean
    fun saveDocTags(docTags : List<DocTags>) : Boolean
}
