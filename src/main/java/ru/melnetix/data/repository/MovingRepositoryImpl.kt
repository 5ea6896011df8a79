/*
 * Reads a saved document, deletes a document and lists stored documents by type, each by relaying
 * a DbAdapter result through a Single.
 */
package ru.melnetix.data.repository

import android.content.Context
import io.reactivex.Single
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.domain.repository.MovingRepository

class MovingRepositoryImpl(
    private val dbAdapter: DbAdapter,
    private val context: Context
) : MovingRepository {

    override fun getSavedDocument(idDoc: Int): Documents?  {
        var document : Documents? = null
        // The adapter call runs on the caller's thread, and Single.just without schedulers emits
        // synchronously. So document is set before it is returned, and deleteDoc and getAllMoving
        // work the same way.
        Single.just(dbAdapter.getSavedDocument(idDoc))
            .subscribe{ it -> document = it}
        return document
    }

    override fun deleteDoc(idDoc: Int): Boolean {
        var result : Boolean = false
        Single.just(dbAdapter.deleteDoc(idDoc))
            .subscribe{ it -> result = it}
        return result
    }

    override fun getAllMoving(type: Int): List<DocumentsStore>? {
        var documents : List<DocumentsStore>? = null
        Single.just(dbAdapter.getDocumentsStore(type))
            .subscribe{ it -> documents = it}
        return documents
    }

}
