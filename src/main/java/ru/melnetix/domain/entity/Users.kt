/*
 * Mutable user record; defaults let it be built empty and filled later.
 */
package ru.melnetix.domain.entity

data class Users(
    var ID: Int = 0,
    var FIO: String? = "",
    var login: String? = "",
    var password: String? = ""
)
