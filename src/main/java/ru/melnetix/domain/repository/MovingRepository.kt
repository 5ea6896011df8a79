/*
 * Declares listing of moving documents by integer type, and loading or deleting one document by
 * id.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore

interface MovingRepository {
    fun getAllMoving(type:Int) : List<DocumentsStore> ?
    fun getSavedDocument(idDoc : Int) : Documents?
    fun deleteDoc(idDoc: Int) : Boolean
}
