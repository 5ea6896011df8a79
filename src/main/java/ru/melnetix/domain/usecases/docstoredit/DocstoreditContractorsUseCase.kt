/*
 * Returns the repository's contractor list directly to callers and passes a null result on
 * unchanged.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditContractorsUseCase(private val repository: DocstoreditRepository) {
    fun getContractors(): List<Contractors>? {
        return repository.getContractors()
    }
}
