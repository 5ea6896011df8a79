/*
 * Mutable record of a warehouse goods row holding description, rest, barcode, tag ID and prices.
 */
package ru.melnetix.domain.model

data class GoodsWarehouse (
    var desc: String? = "",
    var extCode: String? = "",
    var rest: Int = 0,
    var BC: String? = "",
    var GUID: Int = 0,
    var tagID: String? = "",
    var priceBuy: Float? = 0f,
    var priceSell: Float? = 0f
)
