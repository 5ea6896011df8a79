/*
 * Declares listing of stored documents by integer type, and loading, reading the rows of, or
 * deleting one document by id.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore

interface DocstoreRepository {
    fun getDocumentsStore(type:Int) : List<DocumentsStore> ?
    fun getSavedDocument(idDoc : Int) : Documents?
    fun getSavedDocData(idDoc : Int) : List<DocData> ?
    fun deleteDoc(idDoc: Int) : Boolean
}
