/*
 * Turns the inventorynew view's requests into use case calls and passes the results back to the
 * attached view. Each load method takes its use case's return value directly and forwards it only
 * when it is non-null; a null result means no callback at all.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew

import javax.inject.Inject

import ru.melnetix.domain.usecases.inventorynew.InventorynewGetGoodsWarehousesUseCase
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetWarehousesUseCase
import ru.melnetix.domain.usecases.inventorynew.InventorynewUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class InventorynewPresenter @Inject constructor(
        private val inventorynewUseCase: InventorynewUseCase,
        private val inventorynewGetWarehousesUseCase: InventorynewGetWarehousesUseCase,
        private val inventorynewGetGoodsWarehousesUseCase: InventorynewGetGoodsWarehousesUseCase
    ) : BasePresenter<InventorynewView>(), InventorynewContract.Presenter {

    override fun loadInventorynew() {
        // The safe call on view skips delivery when no view is attached.
        inventorynewUseCase.loadGoods() ?.let { goodsWarehouses ->
            view?.onLoadInventorynewSuccess(goodsWarehouses)
        }
    }

    override fun loadGoodsWarehouse(idWarehouse: Int) {
        inventorynewGetGoodsWarehousesUseCase.loadGoodsWarehouse(idWarehouse) ?.let {
            view?.onLoadGoodsWarehouseSuccess(it)
        }
    }

    override fun loadWarehouses() {
        inventorynewGetWarehousesUseCase.getWarehouses() ?.let {
            view?.onLoadWarehousesSuccess(it)
        }
    }

}
