/*
 * Reads goods, tag and reference lists and saves documents, document rows and tags by delegating
 * to the injected DbAdapter. Each method except deleteRow calls the adapter first, wraps the
 * returned value in Single.just, subscribes on the calling thread and stores the emitted value in
 * a local that it returns. With no scheduler involved the subscription completes before the return
 * statement, so every call blocks and callers get the adapter's result directly.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditRepositoryImpl(private val dbAdapter: DbAdapter, private val context: Context) : DocstoreditRepository {

    /**
     * The adapter query runs while the argument to Single.just is evaluated, so a database
     * exception reaches the caller directly rather than as an Rx error, and a null from the
     * adapter makes Single.just throw NullPointerException.
     */
    override fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData>? {
        var result: List<GoodsHexData>? = null
        Single.just(dbAdapter.getDocDataGoodsTags(idDoc)).subscribe { it ->
            result = it
        }
        return result
    }

    /**
     * Both idDoc and glDocType are forwarded unchanged, with the same blocking pattern.
     */
    override fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags>? {
        var result: List<DocDataGoodsTags>? = null
        Single.just(dbAdapter.getDocDataGoodsTagsAlreadyScan(idDoc, glDocType)).subscribe { it ->
            result = it
        }
        return result
    }

    /**
     * The false default is replaced by the adapter's own success flag, because the synchronous
     * subscription assigns it before return.
     */
    override fun saveDocTags(docTags: List<DocTags>): Boolean {
        var result = false
        Single.just(dbAdapter.saveDocTags(docTags)).subscribe { it ->
            result = it
        }
        return result
    }

    override fun saveDocData(docData: List<DocData>): Boolean {
        var result = false
        Single.just(dbAdapter.saveDocData(docData)).subscribe { it ->
            result = it
        }
        return result
    }

    override fun updateDoc(document: Documents): Boolean {
        var result = false
        Single.just(dbAdapter.updateDoc(document)).subscribe { it ->
            result = it
        }
        return result
    }

    /**
     * The null default only fixes the type; the returned Int is whatever the adapter yields for
     * the inserted document.
     */
    override fun insertDoc(document: Documents): Int? {
        var result: Int? = null
        Single.just(dbAdapter.insertDoc(document)).subscribe { it ->
            result = it
        }
        return result
    }

    override fun getWarehouses(): List<Warehouses>? {
        var warehouses: List<Warehouses>? = null
        Single.just(dbAdapter.getAllWarehouses()).subscribe { it ->
            warehouses = it
        }
        return warehouses
    }

    override fun getContractors(): List<Contractors>? {
        var list: List<Contractors>? = null
        Single.just(dbAdapter.getContractors()).subscribe { it ->
            list = it
        }
        return list
    }

    override fun getCurrencies(): List<Currencies>? {
        var list: List<Currencies>? = null
        Single.just(dbAdapter.getAllCurrencies()).subscribe { it ->
            list = it
        }
        return list
    }

    override fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        Single.just(dbAdapter.getGoodsUnitsBcTagId()).subscribe { it ->
            goods = it
        }
        return goods
    }

    /**
     * Differs from getGoodsUnitsBcTagId only in which adapter query it invokes.
     */
    override fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        Single.just(dbAdapter.getGoodsUnitsBcTagIdAll()).subscribe { it ->
            goods = it
        }
        return goods
    }

    override fun deleteRow(): Boolean {
        return true
    }


}
