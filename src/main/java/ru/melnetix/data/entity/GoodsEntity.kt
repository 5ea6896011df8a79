package ru.melnetix.data.entity

/**
 * Numeric fields are non-null and default to 0; only Desc and ExtCode accept null.
 */
data class GoodsEntity(
    var ID: Int = 0,
    var Desc: String? = "",
    var ParentID: Int = 0,
    var IsCategory: Int = 0,
    var IsWeight: Int = 0,
    var BaseUnitID: Int = 0,
    var RestTotal: Int = 0,
    var ExtCode: String? = ""
)
