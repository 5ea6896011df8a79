/*
 * Fetches goods unit records from the DbAdapter through an eager Single.just and an unscheduled
 * subscribe, so the list is assigned before getGoodsUnitsBcTagId returns; the context is stored
 * but unused here.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.SearchrfidRepository

class SearchrfidRepositoryImpl(private val dbAdapter: DbAdapter,
                               private val context: Context) : SearchrfidRepository {

    override fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        val observable = Single.just(dbAdapter.getGoodsUnitsBcTagId())
        observable.subscribe { goodsList ->
            goods = goodsList
        }
        return goods
    }
}
