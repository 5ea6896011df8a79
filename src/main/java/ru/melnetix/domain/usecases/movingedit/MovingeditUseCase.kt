/*
 * Reads the warehouse list from the moving-edit repository; a null result is passed to callers
 * unchanged.
 */
package ru.melnetix.domain.usecases.movingedit

import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.repository.MovingeditRepository

class MovingeditUseCase(private val repository: MovingeditRepository) {
    fun getWarehouses(): List<Warehouses>? {
        return repository.getWarehouses()
    }
}
