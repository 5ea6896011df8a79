package ru.melnetix.domain.model

/**
 * Strings start empty but still accept null, so readers must handle both.
 */
data class GoodsWarehouse (
    var Desc: String? = "",
    var ExtCode: String? = "",
    var Rest: Int = 0,
    var BC: String? = "",
    var GUID: Int = 0,
    var TagID: String? = "",
    var PriceBuy: Float? = 0f,
    var PriceSell: Float? = 0f
)
