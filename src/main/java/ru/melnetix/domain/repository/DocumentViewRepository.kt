/*
 * Declares a source of integer document counts as a nullable java.util.ArrayList.
 */
package ru.melnetix.domain.repository

import java.util.ArrayList

interface DocumentViewRepository {
    fun getDocCounts () : ArrayList<Int> ?
}
