package ru.melnetix.domain.entity

/**
 * All twelve fields have defaults, so a no-argument constructor exists.
 */
data class Tasks(
    var ID: Int = 0,
    var TypeID: Int = 0,
    var TaskStateID: Int = 0,
    var ContractorID: Int = 0,
    var SourceLocID: Int = 0,
    var DestLocID: Int = 0,
    var Summa: Float = 0.0f,
    var CurrID: Int = 0,
    var Comment: String? = "",
    var Timestamp: String? = "",
    var ExtCode: String? = "",
    var IsReady: Boolean = false
)
