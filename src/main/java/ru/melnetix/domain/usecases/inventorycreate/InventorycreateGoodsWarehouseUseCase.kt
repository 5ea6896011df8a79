/*
 * Loads the goods held by one warehouse, passing the warehouse id to the repository and returning
 * its nullable list unchanged.
 */
package ru.melnetix.domain.usecases.inventorycreate

import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateGoodsWarehouseUseCase(private val repository: InventorycreateRepository) {
    fun loadGoodsWarehouse(idWarehouse: Int): List<GoodsWarehouse>? {
        return repository.getGoodsWarehouse(idWarehouse)
    }
}
