/*
 * Returns every currency from DbAdapter, relayed through a Single.
 */
package ru.melnetix.data.repository

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Single
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.repository.MainRepository

class MainRepositoryImpl(
    private val dbAdapter: DbAdapter,
    private val context: Context
) : MainRepository {

    lateinit var pref: SharedPreferences

    override fun getCurrencies(): List<Currencies>? {
        var list : List<Currencies>? = null
        // With no schedulers, Single.just emits synchronously, so list holds the adapter's result
        // by the time it is returned.
        Single.just(dbAdapter.getAllCurrencies())
            .subscribe { it -> list = it}
        return list
    }

}
