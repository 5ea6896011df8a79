/*
 * Passes the whole list of doc tags to the repository in one call and returns its Boolean result
 * unchanged.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditSaveDocTagsUseCase(private val repository: DocstoreditRepository) {
    fun savedDocTags(docTags: List<DocTags>): Boolean {
        return repository.saveDocTags(docTags)
    }
}
