/*
 * Declares goods listing, overall or for one warehouse id, plus the warehouse list; each result
 * may be null.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.GoodsWarehouse

interface InventorynewRepository {
    fun getAllGoods() : List<GoodsWarehouse> ?
    fun getGoodsWarehouse(idWarehouse: Int): List<GoodsWarehouse> ?
    fun getWarehouses() : List<Warehouses> ?
}
