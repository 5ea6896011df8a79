/*
 * Declares what editing a stored document needs: currency, contractor and warehouse lists and
 * goods lookups to fill it, already-scanned tag data to resume it, and saving of the document
 * header, its data rows and its tags. Any list result may be null.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface DocstoreditRepository {
    fun getCurrencies(): List<Currencies> ?
    fun getContractors() : List<Contractors> ?
    fun getWarehouses() : List<Warehouses> ?
    fun deleteRow() : Boolean
    fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData> ?
    fun insertDoc(document : Documents) : Int?
    fun updateDoc(document : Documents) : Boolean
    fun saveDocData(docData : List<DocData>) : Boolean
    fun saveDocTags(docTags : List<DocTags>) : Boolean
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId> ?
    fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId> ?
    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags> ?
}
