/*
 * Forwards the repository's database request as a Single<Boolean>; subscribing and handling errors
 * are left to callers.
 */
package ru.melnetix.domain.usecases.synch

import io.reactivex.Single
import ru.melnetix.domain.repository.SynchRepository

class SynchRequestDatabaseUseCase(private val repository: SynchRepository) {
    fun getRequestDatabase():Single<Boolean>{
        return repository.getRequestDatabase()
    }
}
