/*
 * Declares task listing by integer type and moving of the tasks named by a list of integers.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.model.Task

interface TaskRepository {
    fun getDocumentsTasks(type:Int) : List<Task> ?
    fun moveTasks(list : List<Int>) : Boolean
}
