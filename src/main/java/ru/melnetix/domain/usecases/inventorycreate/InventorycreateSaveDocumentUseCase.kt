/*
 * Inserts a document through the same repository insertDoc call that the insert use case makes,
 * returning its nullable Int unchanged.
 */
package ru.melnetix.domain.usecases.inventorycreate

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateSaveDocumentUseCase(private val repository: InventorycreateRepository) {
    fun insertDoc(document: Documents): Int? {
        return repository.insertDoc(document)
    }
}
