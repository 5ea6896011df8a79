/*
 * Loads units via UnitsRepository.getAllUnits, returning its nullable list without any further
 * processing.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.entity.Units
import ru.melnetix.domain.repository.UnitsRepository

class UnitsUseCase(private val repository: UnitsRepository) {
    fun loadUnits(): List<Units>? {
        return repository.getAllUnits()
    }
}
