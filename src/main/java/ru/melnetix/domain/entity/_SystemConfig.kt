/*
 * Mutable ID and value pair; both are nullable strings that default to empty.
 */
package ru.melnetix.domain.entity

data class _SystemConfig (
    var ID: String? = "",
    var value: String? = ""
)
