/*
 * Inserts a new document through the repository and returns the Int it yields, which may be null.
 */
package ru.melnetix.domain.usecases.inventorycreate

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateInsertDocumentUseCase(private val repository: InventorycreateRepository) {
    fun insertDoc(document: Documents): Int?{
        return repository.insertDoc(document)
    }
}
