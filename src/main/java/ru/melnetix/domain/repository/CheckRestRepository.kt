/*
 * Declares a lookup returning an integer for a source location id and an optional filter.
 */
package ru.melnetix.domain.repository

interface CheckRestRepository {
    fun getRest(sourceLocId: Int, filter: String?) : Int
}
