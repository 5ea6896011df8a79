/*
 * Updates an existing document through the repository and hands back the repository's Boolean
 * result directly.
 */
package ru.melnetix.domain.usecases.movingedit

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.MovingeditRepository

class MovingeditUpdateDocumentUseCase(private val repository: MovingeditRepository) {
    fun updateDoc(document: Documents): Boolean {
        return repository.updateDoc(document)
    }
}
