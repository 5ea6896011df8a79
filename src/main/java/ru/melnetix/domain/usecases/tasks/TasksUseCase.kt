/*
 * Holds a TasksRepository for task loading; loadTasks takes no arguments and returns nothing.
 */
package ru.melnetix.domain.usecases.tasks

import ru.melnetix.domain.repository.TasksRepository

class TasksUseCase(private val repository: TasksRepository) {

    fun loadTasks() {
    }
}
