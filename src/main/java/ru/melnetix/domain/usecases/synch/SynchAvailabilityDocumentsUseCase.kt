/*
 * Asks the sync repository whether documents are available and returns its Boolean answer
 * directly.
 */
package ru.melnetix.domain.usecases.synch

import ru.melnetix.domain.repository.SynchRepository

class SynchAvailabilityDocumentsUseCase(private val repository: SynchRepository) {
    fun availableDocuments(): Boolean {
        return repository.availableDocuments()
    }
}
