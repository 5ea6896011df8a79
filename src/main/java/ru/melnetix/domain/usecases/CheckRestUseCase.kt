/*
 * Passes the location id and nullable BC straight to CheckRestRepository, returning its Int
 * unchanged.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.repository.CheckRestRepository

class CheckRestUseCase(private val repository: CheckRestRepository)  {
    fun getRest(sourceLocId: Int, BC: String?): Int {
        return repository.getRest(sourceLocId, BC)
    }
}
