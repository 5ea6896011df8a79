/*
 * Fetches the goods-unit barcode/tag list from the database adapter and returns it synchronously;
 * the declared type allows null.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.CheckrfidRepository

class CheckrfidRepositoryImpl(private val dbAdapter: DbAdapter,
                              private val context: Context
) : CheckrfidRepository {
    override fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        var goods: List<GoodsUnitsBcTagId>? = null
        // The adapter call runs eagerly while the Single is built, so any exception it throws
        // reaches the caller directly.
        val goodsSingle : Single<List<GoodsUnitsBcTagId>?> = Single.just(dbAdapter.getGoodsUnitsBcTagId())
        goodsSingle.subscribe {x -> goods = x}
        return goods
    }


}
