package ru.melnetix.domain.entity

/**
 * HasContractor and HasDestignation are Ints, not Booleans, and both default to zero.
 */
data class DocTypes(
    var ID: Int = 0,
    var Desc: String? = "",
    var HasContractor: Int = 0,
    var HasDestignation: Int = 0
)
