/*
 * Forwards task-list reads and task moves to DbAdapter, running each adapter call synchronously
 * and returning its result through a subscribed Consumer.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single
import io.reactivex.functions.Consumer

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.model.Task
import ru.melnetix.domain.repository.TaskRepository

class TaskRepositoryImpl
(private val dbAdapter: DbAdapter,
 private val context: Context) : TaskRepository {

    override fun getDocumentsTasks(type:Int): List<Task> ? {
        var tasks: List<Task>? =null
        Single.just( dbAdapter.getDocumentsTasks(type))
            .subscribe(Consumer{ tasks = it })
        return tasks
    }

    // Passes the list of Int ids unchanged to the adapter and returns its Boolean outcome.
    override fun moveTasks(list: List<Int>): Boolean {
        var result = false
        Single.just( dbAdapter.moveTasks(list))
            .subscribe(Consumer{ result = it })
        return result

    }


}
