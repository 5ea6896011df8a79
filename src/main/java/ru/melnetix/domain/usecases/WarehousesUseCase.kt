/*
 * Fetches warehouses from WarehousesRepository.getAllWarehouses and returns that nullable list
 * directly to whoever calls getWarehouses.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.repository.WarehousesRepository

class WarehousesUseCase(private val repository: WarehousesRepository) {
    fun getWarehouses(): List<Warehouses>? {
        return repository.getAllWarehouses()
    }
}
