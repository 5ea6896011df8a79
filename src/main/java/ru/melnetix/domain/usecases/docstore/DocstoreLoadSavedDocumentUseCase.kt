/*
 * Retrieves a single Documents value by id from DocstoreRepository; a null return reaches the
 * caller unchanged.
 */
package ru.melnetix.domain.usecases.docstore

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.DocstoreRepository

class DocstoreLoadSavedDocumentUseCase(private val repository: DocstoreRepository) {
    fun getSavedDocument(idDoc: Int): Documents? {
        return repository.getSavedDocument(idDoc)
    }
}
