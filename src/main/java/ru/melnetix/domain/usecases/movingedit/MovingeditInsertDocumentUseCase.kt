/*
 * Inserts a document through the repository and returns its nullable Int result to the caller
 * unchanged.
 */
package ru.melnetix.domain.usecases.movingedit

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.MovingeditRepository

class MovingeditInsertDocumentUseCase(private val repository: MovingeditRepository) {
    fun insertDoc(document: Documents): Int? {
        return repository.insertDoc(document)
    }
}
