/*
 * Returns the downloaded database as a raw OkHttp ResponseBody inside a Single; the caller must
 * read and close that body.
 */
package ru.melnetix.domain.usecases.synch

import io.reactivex.Single
import okhttp3.ResponseBody
import ru.melnetix.domain.repository.SynchRepository

class SynchRetrieveDatabaseUseCase (private val repository: SynchRepository) {
    fun getRetrieveDatabase(): Single<ResponseBody>{
        return repository.getRetrieveDatabase()
    }
}
