/*
 * Declares what editing a task-bound document needs: currency, contractor and warehouse lists,
 * goods lookups, and tag data filtered by document id, integer type and task id. It also saves the
 * header, data rows and tags, and removes a row chosen by the implementation.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.model.TaskDocDataGoodsTags

interface TaskDocstoreditRepository {
    fun getCurrencies(): List<Currencies> ?
    fun getContractors() : List<Contractors> ?
    fun getWarehouses() : List<Warehouses> ?
    fun deleteRow() : Boolean
    fun getDocDataGoodsTagsTask(idDoc: Int, glDocType: Int, idTask: Int): List<DocDataGoodsTags> ?
    fun insertDoc(document : Documents) : Int?
    fun updateDoc(document : Documents) : Boolean
    fun saveDocData(docData : List<DocData>) : Boolean
    fun saveDocTags(docTags : List<DocTags>) : Boolean
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId> ?
    fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId> ?
    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int, idTask: Int): List<TaskDocDataGoodsTags> ?
}
