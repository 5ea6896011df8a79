/*
 * Mutable record holding an integer ID and a nullable prefix string, which default to zero and
 * empty.
 */
package ru.melnetix.domain.entity

data class CompanyPrefix(
    var ID:Int = 0,
    var prefix:String? = ""
)
