/*
 * Enumerates RFID tag operations: inventory, read, write, kill, lock and search.
 */
package ru.melnetix.data.rfid

enum class RfidDestination {
    Inventory,
    Read,
    Write,
    Kill,
    Lock,
    Search
}
