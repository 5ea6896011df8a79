/*
 * Updates an existing document through the repository and passes back the Boolean the repository
 * returns for the update.
 */
package ru.melnetix.domain.usecases.inventorycreate

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateUpdateDocumentUseCase(private val repository: InventorycreateRepository) {
    fun updateDoc(document: Documents): Boolean {
        return repository.updateDoc(document)
    }
}
