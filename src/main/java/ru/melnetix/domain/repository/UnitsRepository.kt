/*
 * Declares a source of Units entities, returned as a nullable list.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.Units

interface UnitsRepository {
    fun getAllUnits() : List<Units> ?
}
