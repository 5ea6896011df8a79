/*
 * Forwards the repository's current date-time request, a Single<String>, to the caller without
 * parsing the string.
 */
package ru.melnetix.domain.usecases.synch

import io.reactivex.Single
import ru.melnetix.domain.repository.SynchRepository

class SynchGetCurrentDateTimeUseCase(private val repository: SynchRepository) {
    fun getDateTimeCurrent(): Single<String>{
        return repository.getDateTimeCurrent()
    }
}
