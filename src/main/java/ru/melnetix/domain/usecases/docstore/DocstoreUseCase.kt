/*
 * Lists DocumentsStore entries for a given type code through DocstoreRepository, returning its
 * nullable list unchanged.
 */
package ru.melnetix.domain.usecases.docstore

import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.domain.repository.DocstoreRepository

class DocstoreUseCase(private val repository: DocstoreRepository) {
    fun getDocumentsStore(type: Int): List<DocumentsStore>? {
        return repository.getDocumentsStore(type)
    }
}
