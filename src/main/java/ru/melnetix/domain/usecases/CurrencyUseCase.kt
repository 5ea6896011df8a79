/*
 * Exposes CurrencyRepository.getAllCurrencies as getAll, passing any null result through to
 * callers.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.repository.CurrencyRepository

class CurrencyUseCase(private val repository: CurrencyRepository) {
    fun getAll(): List<Currencies>? = repository.getAllCurrencies()
}
