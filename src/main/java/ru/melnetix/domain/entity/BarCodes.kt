/*
 * Mutable data record pairing a nullable BC string with three integer fields, each defaulting to
 * zero.
 */
package ru.melnetix.domain.entity

data class BarCodes (
    var ID:Int = 0,
    var BC:String? = "",
    var GUID:Int = 0,
    var tagID:Int = 0
)
