/*
 * Returns the repository's currency list as is, including a null result, and adds no logic of its
 * own.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditCurrenciesUseCase(private val repository: DocstoreditRepository) {
    fun getCurrencies(): List<Currencies>? {
        return repository.getCurrencies()
    }
}
