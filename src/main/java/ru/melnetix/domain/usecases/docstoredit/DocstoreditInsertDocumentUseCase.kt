/*
 * Sends a document to the repository for insertion and returns its nullable Int result without
 * checking it.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditInsertDocumentUseCase(private val repository: DocstoreditRepository) {
    fun insertDoc(document: Documents): Int? {
        return repository.insertDoc(document)
    }
}
