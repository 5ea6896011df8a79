/*
 * Mutable record whose price properties are nullable strings that default to empty, not numbers.
 */
package ru.melnetix.domain.entity

data class _GoodsUnits(
        var ID: Int = 0,
        var desc: String? = "",
        var unit: String? = "",
        var priceBuy: String? = "",
        var priceSell: String? = "",
        var extCode: String? = ""
)
