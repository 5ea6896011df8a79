/*
 * Exposes one operation that asks DbAdapter to insert its test tasks, evaluating the call eagerly
 * and returning the adapter's Boolean result through a synchronous subscription.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single
import io.reactivex.functions.Consumer

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.repository.TasksRepository

class TasksRepositoryImpl
(private val dbAdapter: DbAdapter,
 private val context: Context) : TasksRepository {

    override fun insertTestTasks(): Boolean {
        var result = false
        Single.just( dbAdapter.insertTestTasks())
               .subscribe(Consumer{ result = it })
        return result

    }
}
