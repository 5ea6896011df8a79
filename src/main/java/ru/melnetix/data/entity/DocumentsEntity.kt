/*
 * A mutable record in which ID defaults to 0, comment defaults to an empty string, and every other
 * field is nullable and defaults to null, so the class can be built without arguments.
 */
package ru.melnetix.data.entity

import java.math.BigDecimal
import java.util.Date

data class DocumentsEntity(
    var ID: Int = 0,
    var typeID: Int? = null,
    var contractorID: Int? = null,
    var sourceLocID: Int? = null,
    var destLocID: Int? = null,
    var summ: BigDecimal? = null,
    var currID: Int? = null,
    var comment: String? = "",
    var userID: Int? = null,
    var timestamp: Date? = null,
    var taskID: Int? = null,
    var categoryID: Int? = null,
    var unloaded: Int? = null
)
