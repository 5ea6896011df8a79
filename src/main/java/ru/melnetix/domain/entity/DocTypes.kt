/*
 * Mutable record of a desc with hasContractor and hasDestignation flags kept as Int, not Boolean.
 */
package ru.melnetix.domain.entity

data class DocTypes(
    var ID: Int = 0,
    var desc: String? = "",
    var hasContractor: Int = 0,
    var hasDestignation: Int = 0
)
