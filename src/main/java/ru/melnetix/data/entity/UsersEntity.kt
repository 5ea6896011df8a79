/*
 * A mutable record with an Int ID and three nullable strings, each defaulting to empty.
 */
package ru.melnetix.data.entity

data class UsersEntity(
    var ID: Int = 0,
    var FIO: String? = "",
    var login: String? = "",
    var password: String? = ""
)
