package ru.melnetix.domain.entity

/**
 * Every property has a default, so a no-argument constructor exists; text fields may be null or
 * empty.
 */
data class _EditData(
        var GUID: Int = 0,
        var ExtCode: String? = "",
        var Desc: String? = "",
        var ScannedCount: Int = 0,
        var Count: Int = 0,
        var Rest: Int = 0,
        var Price: Int = 0,
        var Summ: Int = 0,
        var BC: String? = "",
        var Unit: String? = ""
)
