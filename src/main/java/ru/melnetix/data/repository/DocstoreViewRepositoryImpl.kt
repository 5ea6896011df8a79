/*
 * Returns the result of DbAdapter.getDocCounts, wrapped in a Single and read back in a synchronous
 * subscribe, so the query runs on the caller's thread.
 */
package ru.melnetix.data.repository

import android.annotation.SuppressLint
import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.repository.DocumentViewRepository

/**
 * Репозиторий получения данных из просмотрщика
 */
class DocstoreViewRepositoryImpl(
    private val dbAdapter: DbAdapter,
    @SuppressLint("StaticFieldLeak") private val context: Context
) : DocumentViewRepository {

    override fun getDocCounts(): ArrayList<Int>? {
        var docCount : ArrayList<Int>? = null

        val s = Single.just(dbAdapter.getDocCounts())
        s.subscribe { result ->
            docCount = result
        }

        return docCount
    }
}
