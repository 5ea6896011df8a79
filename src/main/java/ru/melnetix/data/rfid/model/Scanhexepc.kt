/*
 * Pairs a tag's EPC with its GTIN hex, both mutable and nullable.
 */
package ru.melnetix.data.rfid.model

data class Scanhexepc(
    var epc: String? = "",
    var gtinHex: String? = ""
)
