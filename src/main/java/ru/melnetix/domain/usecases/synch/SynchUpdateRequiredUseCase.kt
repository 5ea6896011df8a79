/*
 * Asks the repository whether an update is required, passing the last moving time string and the
 * database release number through unchanged.
 */
package ru.melnetix.domain.usecases.synch

import io.reactivex.Single
import ru.melnetix.domain.repository.SynchRepository

class SynchUpdateRequiredUseCase (private val repository: SynchRepository) {

    fun getUpdateRequired(lastMovingTime: String, releaseDatabase:Int):Single<Boolean> {
        return repository.getUpdateRequired(lastMovingTime,releaseDatabase)
    }

}
