package ru.melnetix.domain.entity

/**
 * Properties are vars inside equals and hashCode, so mutating one changes an instance's hash.
 */
data class _GoodRest(
        var GUID: Int = 0,
        var Rest: Int = 0,
        var ExtCode: String? = "",
        var Desc: String? = "",
        var Unit: String? = "",
        var Actual: Int = 0,
        var TotalRest: Int = 0,
        var BC: String? = ""
)
