/*
 * Mutable record pairing one goods item's hex GTIN and EPC with its count and prices.
 */
package ru.melnetix.domain.model

/**
 * Every property has a default, so a no-argument call yields empty strings and zeros.
 */
data class GoodsHexEpc (
    var gtinHex: String? = "",
    var epc: String? = "",
    var count: Int = 0,
    var desc: String? = "",
    var extCode: String? = "",
    var GUID: Int = 0,
    var barcode: String? = "",
    var priceBuy: Float? = 0f,
    var priceSell: Float? = 0f
)
