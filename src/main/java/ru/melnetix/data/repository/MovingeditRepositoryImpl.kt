/*
 * Serves stored documents, their goods and tags, warehouses and goods unit records by forwarding
 * each call to the DbAdapter and returning its answer. Every method runs the adapter query eagerly
 * on the caller's thread, wraps the value with Single.just and subscribes without a scheduler, so
 * the subscriber writes the local variable before the method returns. Methods share no state
 * beyond the injected adapter; the context is held but not read here.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.common.Constants
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.MovingeditRepository

class MovingeditRepositoryImpl(private val dbAdapter: DbAdapter,
                               private val context: Context) : MovingeditRepository {

    override fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData>? {
        var result: List<GoodsHexData>? = null
        // Single.just takes an already computed value, so the adapter query has run before the
        // Single exists; the subscription that follows only copies it into result.
        val observable = Single.just(dbAdapter.getDocDataGoodsTags(idDoc))
        observable.subscribe { doc ->
            result = doc
        }
        return result
    }

    /**
     * glDocType is passed through unchanged, and the adapter receives it together with idDoc to
     * select the already scanned rows.
     */
    override fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags>? {
        var result: List<DocDataGoodsTags>? = null
        val observable = Single.just(dbAdapter.getDocDataGoodsTagsAlreadyScan(idDoc, glDocType))
        observable.subscribe { doc ->
            result = doc
        }
        return result
    }

    override fun getWarehouses(): List<Warehouses>? {
        var warehouses: List<Warehouses>? = null
        val observable = Single.just(dbAdapter.getAllWarehouses())
        observable.subscribe { warehousesList ->
            warehouses = warehousesList
        }
        return warehouses
    }

    override fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        val observable = Single.just(dbAdapter.getGoodsUnitsBcTagId())
        observable.subscribe { goodsList ->
            goods = goodsList
        }
        return goods
    }

    override fun getGoodsUnitsBcTagIdAll(): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        val observable = Single.just(dbAdapter.getGoodsUnitsBcTagIdAll())
        observable.subscribe { goodsList ->
            goods = goodsList
        }
        return goods
    }

    override fun insertDoc(document: Documents): Int? {
        var result: Int? = null
        // The null initial value is replaced by whatever insertDoc returns; an exception from the
        // adapter escapes this method before any subscription.
        val observable = Single.just(dbAdapter.insertDoc(document))
        observable.subscribe { it ->
            result = it
        }
        return result
    }

    override fun updateDoc(document: Documents): Boolean {
        var result = false
        val observable = Single.just(dbAdapter.updateDoc(document))
        observable.subscribe { it ->
            result = it
        }
        return result
    }

    /**
     * Reports the adapter's success flag for the whole list; false is only the starting value, and
     * the adapter's own answer overwrites it.
     */
    override fun saveDocData(docData: List<DocData>): Boolean {
        var result = false
        val observable = Single.just(dbAdapter.saveDocData(docData))
        observable.subscribe { it ->
            result = it
        }
        return result
    }

    override fun saveDocTags(docTags: List<DocTags>): Boolean {
        var result = false
        val observable = Single.just(dbAdapter.saveDocTags(docTags))
        observable.subscribe { it ->
            result = it
        }
        return result
    }
}
