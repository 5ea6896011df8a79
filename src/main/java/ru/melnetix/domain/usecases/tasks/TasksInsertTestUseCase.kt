/*
 * Asks the tasks repository to insert its test tasks and passes back the Boolean result it
 * reports.
 */
package ru.melnetix.domain.usecases.tasks

import ru.melnetix.domain.repository.TasksRepository

class TasksInsertTestUseCase(private val repository: TasksRepository) {

    fun insertTestTasks(): Boolean {
        return repository.insertTestTasks()
    }
}
