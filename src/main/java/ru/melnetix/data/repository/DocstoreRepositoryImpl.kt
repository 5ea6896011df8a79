/*
 * Each method reads from or deletes through DbAdapter and returns the DAO's answer, passing it
 * through a Single on the way. Single.just receives a value that has already been computed. With
 * no scheduler set, subscribe runs its callback on the calling thread before returning, so the
 * local variable is filled by the time the method returns. The database work therefore runs on
 * whichever thread calls these methods.
 */
package ru.melnetix.data.repository

import android.annotation.SuppressLint
import android.content.Context

import io.reactivex.Single

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.domain.repository.DocstoreRepository

/**
 * Репозиторий получения данных из хранилища документов
 */
class DocstoreRepositoryImpl(
    private val dbAdapter: DbAdapter,
    @SuppressLint("StaticFieldLeak") private val context: Context
) : DocstoreRepository {

    override fun getSavedDocData(idDoc: Int): List<DocData>? {
        var docData : List<DocData>? = null

        // The DAO query runs here, while the argument is evaluated, before the Single exists.
        val s = Single.just(dbAdapter.getSavedDocData(idDoc))
        s.subscribe { result ->
            docData = result
        }

        return docData
    }

    override fun getSavedDocument(idDoc: Int): Documents? {
        var documents : Documents? = null

        val s = Single.just(dbAdapter.getSavedDocument(idDoc))
        s.subscribe { result ->
            documents = result
        }

        return documents
    }

    override fun getDocumentsStore(type: Int): List<DocumentsStore>? {
        var documents : List<DocumentsStore>? = null

        val s = Single.just(dbAdapter.getDocumentsStore(type))
        s.subscribe { result ->
            documents = result
        }

        return documents
    }

    override fun deleteDoc(idDoc: Int): Boolean {
        var result = false

        // The delete has already happened by the time subscribe is called.
        val s = Single.just(dbAdapter.deleteDoc(idDoc))
        s.subscribe { res ->
            result = res
        }

        return result
    }
}
