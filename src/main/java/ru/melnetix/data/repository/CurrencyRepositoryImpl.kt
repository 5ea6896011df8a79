/*
 * Returns all currencies from the database adapter as domain Currencies objects, read
 * synchronously through a Single on the calling thread.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.mapper.CurrenciesModelMapperImpl
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.repository.CurrencyRepository

class CurrencyRepositoryImpl(private val dbAdapter: DbAdapter,
                             private val context: Context,
                             private val mapper: CurrenciesModelMapperImpl) : CurrencyRepository{
    override fun getAllCurrencies(): List<Currencies>? {
      var currencies: List<Currencies>? = null
        // The adapter already yields the domain type, so no conversion happens before the return.
        val currenciesSingle : Single<List<Currencies>?> = Single.just(dbAdapter.getAllCurrencies())
        currenciesSingle.subscribe {x -> currencies = x}
        return currencies
    }

}
