/*
 * Mutable record whose data-class equals, hashCode and copy cover all ten properties, each with a
 * default.
 */
package ru.melnetix.domain.entity

data class _EditData(
        var GUID: Int = 0,
        var extCode: String? = "",
        var desc: String? = "",
        var scannedCount: Int = 0,
        var count: Int = 0,
        var rest: Int = 0,
        var price: Int = 0,
        var summ: Int = 0,
        var BC: String? = "",
        var unit: String? = ""
)
