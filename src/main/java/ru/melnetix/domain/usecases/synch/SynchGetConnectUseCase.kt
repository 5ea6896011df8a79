/*
 * Returns the repository's connection check as a Single<Boolean>, leaving subscription and
 * threading to the caller.
 */
package ru.melnetix.domain.usecases.synch

import io.reactivex.Single
import ru.melnetix.domain.repository.SynchRepository

class SynchGetConnectUseCase(private val repository: SynchRepository) {
    fun getConnected(): Single<Boolean>{
        return repository.getConnect()
    }

}
