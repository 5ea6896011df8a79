/*
 * Declares both sides of the inventorynew screen: the presenter's three load calls, and the view
 * callbacks that receive their results, including one for errors.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew

import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.GoodsWarehouse

interface InventorynewContract {
    interface View {
        fun onBtnInventoryCreate()
        fun onLoadInventorynewSuccess(goodsWarehouse: List<GoodsWarehouse>)
        fun onLoadInventorynewError(throwable: Throwable)
        fun onLoadGoodsWarehouseSuccess(goodsWarehouse: List<GoodsWarehouse>)
        fun onLoadWarehousesSuccess(warehouses: List<Warehouses>)
    }

    interface Presenter {
        fun loadInventorynew()
        fun loadGoodsWarehouse(idWarehouse: Int)
        fun loadWarehouses()
    }
}
