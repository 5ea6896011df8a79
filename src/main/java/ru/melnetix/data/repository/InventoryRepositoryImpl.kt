/*
 * Reads saved inventory documents and deletes them by passing each call to DbAdapter and handing
 * back its value at once. Each method wraps the adapter result in Single.just and copies what it
 * emits into a local variable before returning it.
 */
package ru.melnetix.data.repository

import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.domain.repository.InventoryRepository

class InventoryRepositoryImpl(
    private val dbAdapter: DbAdapter, 
    private val context: Context) : InventoryRepository {

    override fun deleteDoc(idDoc: Int): Boolean {
        var delete = false
        // Single.just runs the adapter call eagerly, and subscribe with no scheduler emits on this
        // same thread, so delete is already set when the next line returns it.
        Single.just(dbAdapter.deleteDoc(idDoc)).subscribe { it -> delete = it }
        return delete
    }

    override fun getSavedDocument(idDoc: Int): Documents? {
        var document: Documents? = null
        // If the adapter ever returned null here, Single.just would throw a NullPointerException
        // rather than let this method return null.
        Single.just(dbAdapter.getSavedDocument(idDoc)).subscribe { it -> document = it }
        return document
    }

    override fun getAllInventory(type: Int): List<DocumentsStore>? {
        var result: List<DocumentsStore>? = null
        Single.just(dbAdapter.getDocumentsStore(type)).subscribe { it ->
            result = it
        }
        return result
    }
}
