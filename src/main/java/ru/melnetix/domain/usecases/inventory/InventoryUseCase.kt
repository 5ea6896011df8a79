/*
 * Forwards the type code to the inventory repository's getAllInventory and returns its document
 * list, or null, unchanged.
 */
package ru.melnetix.domain.usecases.inventory

import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.domain.repository.InventoryRepository

class InventoryUseCase(private val inventoryRepository: InventoryRepository) {
    fun loadInventory(type: Int): List<DocumentsStore>? {
        return inventoryRepository.getAllInventory(type)
    }
}
