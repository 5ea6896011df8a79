/*
 * Mutable record linking docID and GUID to nullable price and summ values, defaulting to zero.
 */
package ru.melnetix.domain.entity

data class DocData(
    var ID: Int = 0,
    var docID: Int = 0,
    var GUID: Int = 0,
    var price: Float? = 0f,
    var summ: Double? = 0.0
)
