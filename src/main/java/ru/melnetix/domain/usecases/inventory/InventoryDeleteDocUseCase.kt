/*
 * Asks the inventory repository to delete the document with the given id and returns its Boolean
 * result.
 */
package ru.melnetix.domain.usecases.inventory

import ru.melnetix.domain.repository.InventoryRepository

class InventoryDeleteDocUseCase(private val repository: InventoryRepository) {
    fun deletedDoc(idDoc: Int): Boolean {
        return repository.deleteDoc(idDoc)
    }
}
