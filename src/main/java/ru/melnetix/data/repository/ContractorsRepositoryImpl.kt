/*
 * Loads every contractor through the database adapter and returns the list synchronously; the
 * declared type allows a null result.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.repository.ContractorsRepository

class ContractorsRepositoryImpl(
    private val dbAdapter: DbAdapter,
    private val context: Context): ContractorsRepository {
    override fun getAllContractors(): List<Contractors>? {
        var contractors: List<Contractors>? = null
        val contractorsSingle: Single<List<Contractors>?> =
            Single.just(dbAdapter.getAllContractors())
        // The callback fires before subscribe returns, so contractors is filled by the time it is
        // returned.
        contractorsSingle.subscribe { x -> contractors = x }
        return contractors
    }
}
