/*
 * Saves a batch of document data rows in one repository call and returns its Boolean result as is.
 */
package ru.melnetix.domain.usecases.inventorycreate

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateSaveDocDataUseCase(private val repository: InventorycreateRepository) {
    fun savedDocData(docData: List<DocData>): Boolean{
        return repository.saveDocData(docData)
    }
}
