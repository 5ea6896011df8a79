/*
 * Serves the warehouse list from the database adapter through the domain repository interface, as
 * a nullable list.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single
import io.reactivex.functions.Consumer

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.repository.WarehousesRepository

class WarehousesRepositoryImpl(private val dbAdapter: DbAdapter, private val context: Context) : WarehousesRepository {

  override fun getAllWarehouses(): List<Warehouses>? {
    var warehousesList: List<Warehouses>? = null
    // Single.just calls the adapter at once on the calling thread, and with no scheduler subscribe
    // delivers at once, so the list is set before return.
    val warehousesObserve = Single.just(dbAdapter.getAllWarehouses())
    warehousesObserve.subscribe(Consumer { warehousesList = it })
    return warehousesList
  }

}
