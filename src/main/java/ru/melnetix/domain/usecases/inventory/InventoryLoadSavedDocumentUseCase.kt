/*
 * Loads one saved document by id from the inventory repository and passes a null result on to the
 * caller.
 */
package ru.melnetix.domain.usecases.inventory

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.InventoryRepository

class InventoryLoadSavedDocumentUseCase(private val repository: InventoryRepository) {
    fun getSavedDocument(idDoc: Int): Documents? {
        return repository.getSavedDocument(idDoc)
    }
}
