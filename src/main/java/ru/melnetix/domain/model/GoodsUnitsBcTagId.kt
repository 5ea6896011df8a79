package ru.melnetix.domain.model

/**
 * Equality and hashCode cover every mutable field, so changing one breaks hashed lookups.
 */
data class GoodsUnitsBcTagId (
    var GUID: Int = 0,
    var Desc: String? = "",
    var BC: String? = "",
    var TagID: String? = "",
    var ExtCode: String? = "",
    var PriceBuy: Float? = 0f,
    var PriceSell: Float? = 0f,
    var RestTotal: Int = 0,
    var LocID: Int = 0
)
