/*
 * Passes the document type code to TaskRepository and returns its nullable Task list unchanged.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.model.Task
import ru.melnetix.domain.repository.TaskRepository

class TaskUseCase(private val repository: TaskRepository) {
    fun getDocumentsTasks(type: Int): List<Task>? {
        return repository.getDocumentsTasks(type)
    }
}
