/*
 * Declares a source of Currencies entities, returned as a nullable list.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.Currencies

interface CurrencyRepository {
    fun getAllCurrencies() : List<Currencies> ?
}
