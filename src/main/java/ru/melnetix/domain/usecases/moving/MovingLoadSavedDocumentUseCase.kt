/*
 * Reads back one saved document by its id; a null from the repository reaches the caller
 * unchanged.
 */
package ru.melnetix.domain.usecases.moving

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.repository.MovingRepository

class MovingLoadSavedDocumentUseCase(private val repository: MovingRepository)  {
    fun getSavedDocument(idDoc: Int): Documents? {
        return repository.getSavedDocument(idDoc)
    }
}
