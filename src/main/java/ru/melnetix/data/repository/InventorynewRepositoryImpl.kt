/*
 * Provides the lists needed to start a new inventory: all warehouses, all goods, and the goods in
 * one warehouse, each read from DbAdapter. Each method returns the adapter's value directly by
 * subscribing synchronously to Single.just.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.domain.repository.InventorynewRepository

class InventorynewRepositoryImpl(
    private val dbAdapter: DbAdapter, 
    private val context: Context) : InventorynewRepository {

    override fun getAllGoods(): List<GoodsWarehouse>? {
        var result: List<GoodsWarehouse>? = null
        Single.just(dbAdapter.getAllGoodsWarehouse()).subscribe { it -> result = it }
        return result
    }

    override fun getWarehouses(): List<Warehouses>? {
        var result: List<Warehouses>? = null
        Single.just(dbAdapter.getAllWarehouses()).subscribe { it -> result = it
        }
        return result
    }

    override fun getGoodsWarehouse(idWarehouse: Int): List<GoodsWarehouse>? {
        var result: List<GoodsWarehouse>? = null
        // This is the same adapter query as InventorycreateRepositoryImpl.getGoodsWarehouse, so
        // both repositories return the same list for a given idWarehouse.
        Single.just(dbAdapter.getGoodsWarehouse(idWarehouse)).subscribe { it ->
            result = it
        }
        return result
    }
}
