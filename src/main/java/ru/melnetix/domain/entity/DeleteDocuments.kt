/*
 * Mutable record of three integer fields, docID, typeID and taskID, each defaulting to zero.
 */
package ru.melnetix.domain.entity

data class DeleteDocuments(
    var docID:Int = 0,
    var typeID:Int = 0,
    var taskID:Int = 0
)
