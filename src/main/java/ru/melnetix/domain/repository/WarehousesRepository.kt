/*
 * Declares a source of Warehouses entities, returned as a nullable list.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.Warehouses

interface WarehousesRepository {
    fun getAllWarehouses() : List<Warehouses> ?
}
