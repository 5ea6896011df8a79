/*
 * Mutable data class for a store document, with nullable fields defaulting to null.
 */
package ru.melnetix.domain.model

data class DocumentsStore (
    var ID: Int = 0,
    var contractorID: Int? = null,
    var contractorsDesc: String? = null,
    var sourceLocID: Int? = null,
    var sourceWarehouse: String? = null,
    var destLocID: Int? = null,
    var timestamp: Long? = null
)
