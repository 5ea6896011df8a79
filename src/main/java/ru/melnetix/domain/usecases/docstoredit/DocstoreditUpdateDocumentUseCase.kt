/*
 * Sends an edited document to the repository and returns the repository's Boolean result without
 * adding checks of its own.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditUpdateDocumentUseCase(private val repository: DocstoreditRepository) {
    fun updateDoc(document: Documents) : Boolean {
        return repository.updateDoc(document)
    }
}
