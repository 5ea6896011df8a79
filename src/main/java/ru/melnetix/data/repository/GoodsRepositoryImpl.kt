/*
 * Serves goods-with-units lookups, either a query-filtered search or the full list, by calling
 * DbAdapter directly and passing its result through a synchronously subscribed Single.just back to
 * the caller on the same thread.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.GoodsRepository

class GoodsRepositoryImpl(private val dbAdapter: DbAdapter, private val context: Context) : GoodsRepository {

    /**
     * The query string goes to the adapter as given; an empty string is not special-cased here.
     */
    override fun fetchGoodsUnitsBcTagId(query: String): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        Single.just(dbAdapter.fetchGoodsUnitsBcTagId(query)).subscribe { it ->
            goods = it
        }
        return goods
    }

    override fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        Single.just(dbAdapter.getGoodsUnitsBcTagId()).subscribe { it ->
            goods = it
        }
        return goods
    }

}
