/*
 * Returns the repository's license request as an RxJava Single without subscribing, so scheduling
 * and error handling stay with the caller.
 */
package ru.melnetix.domain.usecases.synch

import io.reactivex.Single
import ru.melnetix.domain.netmodel.RetrieveLicenseKey
import ru.melnetix.domain.repository.SynchRepository

class SynchCheckLicenseUseCase(private val repository: SynchRepository) {
    fun getLicense(): Single<RetrieveLicenseKey>{
        return repository.getLicense()
    }
}
