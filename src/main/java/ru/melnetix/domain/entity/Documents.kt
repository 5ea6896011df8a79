/*
 * Mutable record of one document, holding typeID, the source and nullable destination locIDs,
 * contractorID, currID, userID and an Int unloaded flag.
 */
package ru.melnetix.domain.entity

/**
 * Nullable summ and timestamp default to null, while the other nullable fields default to zero or
 * empty text.
 */
data class Documents(
    var ID: Int = 0,
    var typeID: Int = 0,
    var contractorID: Int? = 0,
    var sourceLocID: Int = 0,
    var destLocID: Int? = 0,
    var summ: Double? = null,
    var currID: Int = 0,
    var comment: String? = "",
    var userID: Int = 0,
    var timestamp: Long? = null,
    var taskID: Int? = 0,
    var categoryID: Int? = 0,
    var unloaded: Int = 0
)
