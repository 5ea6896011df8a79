/*
 * Mutable record of a goods unit with barcode, tag ID, total rest and location ID.
 */
package ru.melnetix.domain.model

data class GoodsUnitsBcTagId (
    var GUID: Int = 0,
    var desc: String? = "",
    var BC: String? = "",
    var tagID: String? = "",
    var extCode: String? = "",
    var priceBuy: Float? = 0f,
    var priceSell: Float? = 0f,
    var restTotal: Int = 0,
    var locID: Int = 0
)
