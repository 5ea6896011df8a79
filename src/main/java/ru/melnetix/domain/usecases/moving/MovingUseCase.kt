/*
 * Lists moving documents of the given type, forwarding the type number to the repository and
 * returning its nullable list.
 */
package ru.melnetix.domain.usecases.moving

import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.domain.repository.MovingRepository

class MovingUseCase(private val repository: MovingRepository) {
    fun loadMoving(type:Int): List<DocumentsStore>? {
        return repository.getAllMoving(type)
    }
}
