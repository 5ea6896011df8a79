/*
 * Mutable unit record holding an integer ID, a description and an external code.
 */
package ru.melnetix.domain.entity

data class Units(
    var ID: Int = 0,
    var desc: String? = "",
    var extCode: String? = ""
)
