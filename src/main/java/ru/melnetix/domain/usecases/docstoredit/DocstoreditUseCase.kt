/*
 * Returns the repository's warehouse list, or null, as is; this is the only query this class
 * offers.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditUseCase(private val repository: DocstoreditRepository) {
    fun getWarehouses(): List<Warehouses>? {
        return repository.getWarehouses()
    }
}
