/*
 * Mutable warehouse record; isCategory is an Int rather than a Boolean, defaulting to zero.
 */
package ru.melnetix.domain.entity

data class Warehouses(
    var ID: Int = 0,
    var desc: String? = "",
    var parentID: Int = 0,
    var isCategory: Int = 0,
    var extCode: String? = ""
)
