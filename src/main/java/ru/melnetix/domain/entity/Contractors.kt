/*
 * Mutable record with parentID and isCategory integers alongside nullable desc and extCode
 * strings, all defaulted.
 */
package ru.melnetix.domain.entity

data class Contractors (
    var ID:Int = 0,
    var desc:String? = "",
    var parentID:Int = 0,
    var isCategory:Int = 0,
    var extCode:String? = ""
)
