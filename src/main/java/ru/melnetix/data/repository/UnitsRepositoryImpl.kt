/*
 * Reads every unit row through DbAdapter.getAllUnits; the query runs on the calling thread when
 * Single.just is built, and the Consumer copies the list into the returned local.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single
import io.reactivex.functions.Consumer

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Units
import ru.melnetix.domain.repository.UnitsRepository

class UnitsRepositoryImpl
(private val dbAdapter: DbAdapter,
 private val context: Context) : UnitsRepository {

    override fun getAllUnits() : List<Units> ? {
        var units: List<Units>? =null
        Single.just( dbAdapter.getAllUnits())
            .subscribe(Consumer{ units = it })
        return units
    }

}
