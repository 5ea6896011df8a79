package ru.melnetix.domain.entity

/**
 * IsCategory is held as an Int, not a Boolean, defaulting to 0.
 */
data class Contractors (
    var ID:Int = 0,
    var Desc:String? = "",
    var ParentID:Int = 0,
    var IsCategory:Int = 0,
    var ExtCode:String? = ""
)
