/*
 * Returns the repository's creation-progress request as a Single of GetCreationProgressModel; the
 * caller subscribes to it and chooses its threads.
 */
package ru.melnetix.domain.usecases.synch

import io.reactivex.Single
import ru.melnetix.domain.netmodel.GetCreationProgressModel
import ru.melnetix.domain.repository.SynchRepository

class SynchGetCreationProgressUseCase(private val repository: SynchRepository) {
    fun getProgressCreation():Single<GetCreationProgressModel>{
        return repository.getCreationProgress()
    }
}
