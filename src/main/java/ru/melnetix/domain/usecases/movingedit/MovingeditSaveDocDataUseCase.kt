/*
 * Saves a list of document data rows through the repository and returns its Boolean outcome as is.
 */
package ru.melnetix.domain.usecases.movingedit

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.repository.MovingeditRepository

class MovingeditSaveDocDataUseCase(private val repository: MovingeditRepository) {
    fun savedDocData(docData: List<DocData>): Boolean {
        return repository.saveDocData(docData)
    }
}
