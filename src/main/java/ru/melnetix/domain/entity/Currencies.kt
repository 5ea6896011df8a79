/*
 * Mutable record whose ratio defaults to 1 rather than zero, beside an integer ID and a nullable
 * desc.
 */
package ru.melnetix.domain.entity

data class Currencies (
    var ID:Int = 0,
    var desc:String? = "",
    var ratio:Int = 1
)
