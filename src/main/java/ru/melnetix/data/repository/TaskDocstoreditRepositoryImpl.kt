/*
 * Implements the document-editing repository for task documents by forwarding each call to
 * DbAdapter. It reads task goods and tag rows, already-scanned rows, warehouses, contractors,
 * currencies and goods-unit barcode tags, and it writes tags, data rows and documents. Each method
 * runs its adapter query on the calling thread and wraps the result in Single.just. A subscribed
 * Consumer copies that result into a local variable, which the method then returns.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single
import io.reactivex.functions.Consumer

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.model.TaskDocDataGoodsTags
import ru.melnetix.domain.repository.TaskDocstoreditRepository

class TaskDocstoreditRepositoryImpl
(private val dbAdapter: DbAdapter,
 private val context: Context) : TaskDocstoreditRepository {

    // The adapter query runs when the Single.just argument is evaluated, before any subscription,
    // so it executes on the caller's thread. With no scheduler attached, the Consumer fires inside
    // subscribe, and the local is assigned before the return.
    override fun getDocDataGoodsTagsTask(idDoc: Int, glDocType: Int, idTask: Int): List<DocDataGoodsTags> ?{
        var docdatagoodstags: List<DocDataGoodsTags>? =null
        // RxJava 2 Single.just rejects a null item, so a null list from the adapter would surface
        // here as a NullPointerException rather than as a null return.
        Single.just( dbAdapter.getDocDataGoodsTagsTask(idDoc,glDocType,idTask) )
            .subscribe(Consumer{ docdatagoodstags = it })
        return docdatagoodstags
    }

    // Takes the same parameters as getDocDataGoodsTagsTask but reads through the adapter's
    // already-scanned query, yielding TaskDocDataGoodsTags rows instead.
    override fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int, idTask: Int): List<TaskDocDataGoodsTags> ?{
        var taskdocdatagoodstags: List<TaskDocDataGoodsTags>? =null
        Single.just( dbAdapter.getDocDataGoodsTagsAlreadyScanTask(idDoc,glDocType,idTask) )
            .subscribe(Consumer{ taskdocdatagoodstags = it })
        return taskdocdatagoodstags
    }

    // Returns whatever success flag the adapter reports; the Consumer overwrites the false initial
    // value synchronously.
    override fun saveDocTags(docTags: List<DocTags>): Boolean {
        var result = false
        // If the adapter throws, the exception escapes before Single.just is built, so it reaches
        // the caller directly and not through an Rx error callback.
        Single.just( dbAdapter.saveDocTags(docTags))
            .subscribe(Consumer{ result = it })
        return result
    }

    override fun saveDocData(docData: List<DocData>): Boolean {
        var result = false
        Single.just( dbAdapter.saveDocData(docData))
            .subscribe(Consumer{ result = it })
        return result
    }

    override fun updateDoc(document: Documents): Boolean {
        var result = false
        Single.just( dbAdapter.updateDoc(document))
            .subscribe(Consumer{ result = it })
        return result
    }

    // Returns the adapter's Int result unchanged; the nullable type comes only from the local,
    // which starts as null before the synchronous subscription assigns it.
    override fun insertDoc(document: Documents): Int? {
        var result: Int? = null
        Single.just( dbAdapter.insertDoc(document))
            .subscribe(Consumer{ result = it })
        return result
    }

    override fun getWarehouses() : List<Warehouses> ? {
        var warehouses: List<Warehouses>? =null
        Single.just( dbAdapter.getAllWarehouses() )
            .subscribe(Consumer{ warehouses = it })
        return warehouses
    }

    override fun getContractors() : List<Contractors> ? {
        var contractors: List<Contractors>? =null
        Single.just( dbAdapter.getContractors())
            .subscribe(Consumer{ contractors = it })
        return contractors
    }
    override fun getCurrencies() : List<Currencies> ? {
        var currencies: List<Currencies>? =null
        Single.just( dbAdapter.getAllCurrencies())
            .subscribe(Consumer{ currencies = it })
        return currencies
    }

    // Differs from getGoodsUnitsBcTagIdAll only in which adapter query it calls.
    override fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId> ? {
        var goodstags: List<GoodsUnitsBcTagId>? =null
        Single.just( dbAdapter.getGoodsUnitsBcTagId())
            .subscribe(Consumer{ goodstags = it })
        return goodstags

    }

    override fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId> ? {
        var goodstags: List<GoodsUnitsBcTagId>? =null
        Single.just( dbAdapter.getGoodsUnitsBcTagIdAll())
            .subscribe(Consumer{ goodstags = it })
        return goodstags

    }

    override fun deleteRow(): Boolean{

        return true
    }




}
