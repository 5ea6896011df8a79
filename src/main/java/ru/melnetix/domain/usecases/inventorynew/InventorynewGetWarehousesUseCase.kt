/*
 * Reads the list of warehouses from the inventory-new repository and returns it as is, possibly
 * null.
 */
package ru.melnetix.domain.usecases.inventorynew

import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.repository.InventorynewRepository

class InventorynewGetWarehousesUseCase(private val repository: InventorynewRepository) {
    fun getWarehouses(): List<Warehouses>?{
        return repository.getWarehouses()
    }
}
