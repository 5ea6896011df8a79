/*
 * Deletes one document by its id and returns the repository's Boolean result for the delete.
 */
package ru.melnetix.domain.usecases.moving

import ru.melnetix.domain.repository.MovingRepository

class MovingDeleteDocUseCase(private val repository: MovingRepository) {
    fun deletedDoc(idDoc: Int): Boolean {
        return repository.deleteDoc(idDoc)
    }
}
