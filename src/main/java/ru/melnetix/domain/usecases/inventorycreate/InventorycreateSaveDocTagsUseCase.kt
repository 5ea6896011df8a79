/*
 * Saves a batch of document tag rows in one repository call and returns the repository's Boolean
 * outcome unchanged.
 */
package ru.melnetix.domain.usecases.inventorycreate

import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateSaveDocTagsUseCase(private val repository: InventorycreateRepository) {
    fun savedDocTags(docTags: List<DocTags>): Boolean{
        return repository.saveDocTags(docTags)
    }
}
