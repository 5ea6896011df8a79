/*
 * Loads the full goods list from the inventory-new repository and returns the nullable result
 * without filtering or mapping.
 */
package ru.melnetix.domain.usecases.inventorynew

import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.domain.repository.InventorynewRepository

class InventorynewUseCase(private val repository: InventorynewRepository) {
    fun loadGoods(): List<GoodsWarehouse>? {
        return repository.getAllGoods()
    }
}
