/*
 * Serves an inventory document that is being built or edited: it reads goods lists and
 * per-document tag data, and writes documents, their data rows and their tags, all through
 * DbAdapter. Every method runs its adapter call on the calling thread, wraps the value in
 * Single.just and captures it with a synchronous subscribe. Callers therefore get plain values
 * rather than streams. No method here enforces an order between insertDoc, saveDocData and
 * saveDocTags, so any sequencing is up to callers.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateRepositoryImpl(
    private val dbAdapter: DbAdapter, 
    private val context: Context) : InventorycreateRepository {

    override fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData>? {
        var result: List<GoodsHexData>? = null
        Single.just(dbAdapter.getDocDataGoodsTags(idDoc)).subscribe { it ->
            result = it
        }
        return result
    }

    override fun getAllGoods(): List<GoodsWarehouse>? {
        var result: List<GoodsWarehouse>? = null
        Single.just(dbAdapter.getAllGoodsWarehouse()).subscribe { it -> result = it }
        return result
    }


    override fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags>? {
        var result: List<DocDataGoodsTags>? = null
        // glDocType is passed through untouched, so any filtering by document type happens inside
        // the adapter query.
        Single.just(dbAdapter.getDocDataGoodsTagsAlreadyScan(idDoc, glDocType)).subscribe { it ->
            result = it
        }
        return result
    }

    override fun getGoodsWarehouse(idWarehouse: Int): List<GoodsWarehouse>? {
        var result: List<GoodsWarehouse>? = null
        Single.just(dbAdapter.getGoodsWarehouse(idWarehouse)).subscribe { it ->
            result = it
        }
        return result
    }

    override fun insertDoc(document: Documents): Int? {
        var id: Int? = null
        // Because Single.just emits at once, id is never left at its null default; it carries
        // whatever key the adapter's insertDoc produced.
        Single.just(dbAdapter.insertDoc(document)).subscribe { it -> id = it }
        return id
    }

    override fun saveDocData(docData: List<DocData>): Boolean {
        var saved = false
        // The Boolean comes straight from the adapter's saveDocData, so its meaning for a partly
        // saved list is decided there.
        Single.just(dbAdapter.saveDocData(docData)).subscribe { it -> saved = it }
        return saved
    }

    override fun updateDoc(document: Documents): Boolean {
        var updated = false
        Single.just(dbAdapter.updateDoc(document)).subscribe { it -> updated = it }
        return updated
    }

    /**
     * This follows the same synchronous Single.just pattern as saveDocData, with the tag list
     * handed to the adapter in a single call.
     */
    override fun saveDocTags(docTags: List<DocTags>): Boolean {
        var saved = false
        Single.just(dbAdapter.saveDocTags(docTags)).subscribe { it -> saved = it }
        return saved
    }
}
