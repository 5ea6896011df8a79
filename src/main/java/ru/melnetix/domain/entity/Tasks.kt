/*
 * Holds one task record in mutable fields; every property has a default, so it can be built empty
 * and filled field by field.
 */
package ru.melnetix.domain.entity

data class Tasks(
    var ID: Int = 0,
    var typeID: Int = 0,
    var taskStateID: Int = 0,
    var contractorID: Int = 0,
    var sourceLocID: Int = 0,
    var destLocID: Int = 0,
    var summa: Float = 0.0f,
    var currID: Int = 0,
    var comment: String? = "",
    var timestamp: String? = "",
    var extCode: String? = "",
    var isReady: Boolean = false
)
