/*
 * Passes the whole list of doc data rows to the repository in one call and returns its Boolean
 * result unchanged.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditSaveDocDataUseCase(private val repository: DocstoreditRepository) {
    fun savedDocData(docData: List<DocData>): Boolean {
        return repository.saveDocData(docData)
    }
}
