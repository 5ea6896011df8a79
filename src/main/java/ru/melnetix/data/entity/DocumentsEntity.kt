package ru.melnetix.data.entity

import java.math.BigDecimal
import java.util.Date

/**
 * Equality covers every field; Summ uses BigDecimal.equals, so 1.0 and 1.00 compare unequal.
 */
data class DocumentsEntity(
    var ID: Int = 0,
    var TypeID: Int? = null,
    var ContractorID: Int? = null,
    var SourceLocID: Int? = null,
    var DestLocID: Int? = null,
    var Summ: BigDecimal? = null,
    var CurrID: Int? = null,
    var Comment: String? = "",
    var UserID: Int? = null,
    var Timestamp: Date? = null,
    var TaskID: Int? = null,
    var CategoryID: Int? = null,
    var Unloaded: Int? = null
)
