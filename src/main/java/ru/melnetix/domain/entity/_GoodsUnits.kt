package ru.melnetix.domain.entity

/**
 * PriceBuy and PriceSell are nullable strings, not numbers; both default to empty.
 */
data class _GoodsUnits(
        var ID: Int = 0,
        var Desc: String? = "",
        var Unit: String? = "",
        var PriceBuy: String? = "",
        var PriceSell: String? = "",
        var ExtCode: String? = ""
)
