/*
 * Fetches the DocData list stored for a document id from DocstoreRepository, passing null results
 * straight through.
 */
package ru.melnetix.domain.usecases.docstore

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.repository.DocstoreRepository

class DocstoreLoadSavedDocDataUseCase(private val repository: DocstoreRepository) {
    fun getSavedDocData(idDoc: Int): List<DocData>? {
        return repository.getSavedDocData(idDoc)
    }
}
