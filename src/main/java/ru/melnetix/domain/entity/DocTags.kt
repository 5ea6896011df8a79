/*
 * Mutable record pairing epc and count with GUID, docID and locID keys, defaulting to zero or
 * empty.
 */
package ru.melnetix.domain.entity

data class DocTags(
    var ID: Int = 0,
    var epc: String? = "",
    var BC: String? = "",
    var count: Int = 0,
    var GUID: Int = 0,
    var docID: Int = 0,
    var locID: Int = 0
)
