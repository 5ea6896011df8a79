/*
 * Mutable record of docID, GUID and a nullable BC, with tagID typed as a nullable String rather
 * than the Int used in BarCodes.
 */
package ru.melnetix.domain.entity

data class DeleteDocTags(
    var docID:Int = 0,
    var GUID:Int = 0,
    var tagID:String? = "",
    var BC:String? = ""
)
