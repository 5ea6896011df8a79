/*
 * Holds one scanned tag's GTIN hex, TID and EPC as mutable nullable strings.
 */
package ru.melnetix.data.rfid.model

data class Scanhex(
    var gtinHex: String? = "",
    var tid: String? = "",
    var epc: String? = ""
)
