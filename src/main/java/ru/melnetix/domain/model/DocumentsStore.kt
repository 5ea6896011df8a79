package ru.melnetix.domain.model

/**
 * Every field except ID defaults to null; ID defaults to 0.
 */
data class DocumentsStore (
    var ID: Int = 0,
    var ContractorID: Int? = null,
    var ContractorsDesc: String? = null,
    var SourceLocID: Int? = null,
    var SourceWarehouse: String? = null,
    var DestLocID: Int? = null,
    var Timestamp: Long? = null
)
