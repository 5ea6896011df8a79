/*
 * Reads currencies through MainRepository, not CurrencyRepository, returning that repository's
 * nullable list as is.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.repository.MainRepository

class MainCurrenciesUseCase(private val repository: MainRepository) {
    fun getCurrencies(): List<Currencies>? {
        return repository.getCurrencies()
    }
}
