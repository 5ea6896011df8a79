package ru.melnetix.domain.model

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class GoodsHexEpc (
    var gtinHex: String? = "",
    var epc: String? = "",
    var count: Int = 0,
    var Desc: String? = "",
    var ExtCode: String? = "",
    var GUID: Int = 0,
    var Barcode: String? = "",
    var PriceBuy: Float? = 0f,
    var PriceSell: Float? = 0f
)
