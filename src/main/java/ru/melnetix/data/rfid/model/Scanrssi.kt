/*
 * Holds the same tag fields as Scanhex, plus signal strength as a nullable Double.
 */
package ru.melnetix.data.rfid.model

data class Scanrssi(
    var gtinHex: String? = "",
    var rssi: Double? = 0.0,
    var tid: String? = "",
    var epc: String? = ""
)
