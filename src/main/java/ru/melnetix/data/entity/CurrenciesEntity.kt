/*
 * Holds an Int ID and a nullable desc, both defaulted, so the class can be built without
 * arguments.
 */
package ru.melnetix.data.entity

data class CurrenciesEntity(
    var ID: Int = 0,
    var desc: String? = ""
)
