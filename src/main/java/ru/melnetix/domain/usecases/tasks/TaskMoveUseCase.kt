/*
 * Forwards a list of integers to the task repository's moveTasks and returns its Boolean result
 * unchanged.
 */
package ru.melnetix.domain.usecases.tasks

import ru.melnetix.domain.repository.TaskRepository

class TaskMoveUseCase(private val repository: TaskRepository) {

    fun moveTasks(list: List<Int>): Boolean {
        return repository.moveTasks(list)
    }
}
