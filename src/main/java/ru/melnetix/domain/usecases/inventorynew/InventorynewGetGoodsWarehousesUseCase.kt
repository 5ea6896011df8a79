/*
 * Loads the goods held by one warehouse through the inventory-new repository and returns its
 * nullable list without change.
 */
package ru.melnetix.domain.usecases.inventorynew

import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.domain.repository.InventorynewRepository

class InventorynewGetGoodsWarehousesUseCase(private val repository: InventorynewRepository) {
    fun loadGoodsWarehouse(idWarehouse: Int): List<GoodsWarehouse>? {
        return repository.getGoodsWarehouse(idWarehouse)
    }
}
