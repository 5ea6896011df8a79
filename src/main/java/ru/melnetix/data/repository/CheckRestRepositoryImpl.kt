/*
 * Returns the database adapter's rest count for a source location and barcode as a plain Int.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.repository.CheckRestRepository

class CheckRestRepositoryImpl(private val dbAdapter: DbAdapter,
                              private val context: Context
) : CheckRestRepository {
    override fun getRest(sourceLocId: Int, BC: String?): Int {
        var rest = 0
        val countSingle: Single<Int> = Single.just(dbAdapter.getRest(sourceLocId, BC))
        // The subscription runs synchronously here, so rest is set before the method returns.
        countSingle.subscribe {x -> rest = x}
        return rest
    }
}
