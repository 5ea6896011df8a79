/*
 * Mutable record of an integer ID and a nullable desc, both defaulted so it can be built with no
 * arguments.
 */
package ru.melnetix.domain.entity

data class Characters (
    var ID:Int = 0,
    var desc:String? = ""
)
