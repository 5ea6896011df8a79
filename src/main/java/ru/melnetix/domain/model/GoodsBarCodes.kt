/*
 * Data class linking a goods description and barcode to its GUID.
 */
package ru.melnetix.domain.model

data class GoodsBarCodes (
    var desc: String? = "",
    var BC: String? = "",
    var GUID: Int = 0
)
