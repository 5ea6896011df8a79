/*
 * Saves a list of document tags through the repository and returns its Boolean outcome unchanged
 * to callers.
 */
package ru.melnetix.domain.usecases.movingedit

import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.repository.MovingeditRepository

class MovingeditSaveDocTagsUseCase(private val repository: MovingeditRepository) {
    fun savedDocTags(docTags: List<DocTags>): Boolean {
        return repository.saveDocTags(docTags)
    }
}
