/*
 * Mutable record that ties the BCID and charID integers to a nullable string value, with every
 * field defaulted.
 */
package ru.melnetix.domain.entity

data class CharacterSets(
    var ID:Int = 0,
    var BCID:Int = 0,
    var charID:Int = 0,
    var value:String? = ""
)
