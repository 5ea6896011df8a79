/*
 * Mutable record; all eight properties have defaults, so it can be built without arguments.
 */
package ru.melnetix.domain.entity

data class _GoodRest(
        var GUID: Int = 0,
        var rest: Int = 0,
        var extCode: String? = "",
        var desc: String? = "",
        var unit: String? = "",
        var actual: Int = 0,
        var totalRest: Int = 0,
        var BC: String? = ""
)
