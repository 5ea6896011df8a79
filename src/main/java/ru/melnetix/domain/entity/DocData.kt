package ru.melnetix.domain.entity

/**
 * Every field has a default, so it can be built empty; Price and Summ accept null.
 */
data class DocData(
    var ID: Int = 0,
    var DocID: Int = 0,
    var GUID: Int = 0,
    var Price: Float? = 0f,
    var Summ: Double? = 0.0
)
