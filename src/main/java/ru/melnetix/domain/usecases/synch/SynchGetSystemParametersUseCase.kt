/*
 * Returns the system parameter list from the repository as a Single; the list is passed through
 * without any filtering or mapping.
 */
package ru.melnetix.domain.usecases.synch

import io.reactivex.Single
import ru.melnetix.domain.netmodel.DataCallbackConfigModel
import ru.melnetix.domain.repository.SynchRepository

class SynchGetSystemParametersUseCase(private val repository: SynchRepository) {
    fun getParameters(): Single<List<DataCallbackConfigModel>>{
       return repository.getParameters()
    }
}
