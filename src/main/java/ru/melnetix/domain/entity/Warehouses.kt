package ru.melnetix.domain.entity

/**
 * IsCategory is stored as an Int; it and ParentID default to zero.
 */
data class Warehouses(
    var ID: Int = 0,
    var Desc: String? = "",
    var ParentID: Int = 0,
    var IsCategory: Int = 0,
    var ExtCode: String? = ""
)
