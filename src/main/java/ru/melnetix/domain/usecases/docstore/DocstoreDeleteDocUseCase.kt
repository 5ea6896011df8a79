/*
 * Method deletedDoc calls DocstoreRepository.deleteDoc with the document id and returns its
 * Boolean.
 */
package ru.melnetix.domain.usecases.docstore

import ru.melnetix.domain.repository.DocstoreRepository

class DocstoreDeleteDocUseCase(private val repository: DocstoreRepository) {
    fun deletedDoc(idDoc: Int): Boolean {
        return repository.deleteDoc(idDoc)
    }
}
