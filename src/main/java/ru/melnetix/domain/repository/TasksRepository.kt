/*
 * Declares a single operation that inserts test tasks and reports success as a Boolean.
 */
package ru.melnetix.domain.repository

interface TasksRepository {
    fun insertTestTasks() : Boolean
}
