package ru.melnetix.domain.entity

/**
 * Summ and Timestamp default to null; the other nullable fields default to zero.
 */
data class Documents(
    var ID: Int = 0,
    var TypeID: Int = 0,
    var ContractorID: Int? = 0,
    var SourceLocID: Int = 0,
    var DestLocID: Int? = 0,
    var Summ: Double? = null,
    var CurrID: Int = 0,
    var Comment: String? = "",
    var UserID: Int = 0,
    var Timestamp: Long? = null,
    var TaskID: Int? = 0,
    var CategoryID: Int? = 0,
    var Unloaded: Int = 0
)
