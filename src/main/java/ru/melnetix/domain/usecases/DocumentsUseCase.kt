/*
 * Wraps a DocumentViewRepository; getDocCounts returns its nullable list of Int counts directly.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.repository.DocumentViewRepository

class DocumentsUseCase(private val repository: DocumentViewRepository) {
    fun loadDocuments() {

    }

    fun getDocCounts(): ArrayList<Int>? {
        return repository.getDocCounts()
    }
}
