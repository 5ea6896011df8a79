/*
 * Loads contractors by calling ContractorsRepository.getAllContractors, returning its nullable
 * list directly with no filtering.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.repository.ContractorsRepository

class ContractorsUseCase(private val repository: ContractorsRepository) {
    fun loadContractors() : List<Contractors>? {
        return repository.getAllContractors()
    }
}
