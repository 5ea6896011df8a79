/*
 * Declares a source of Contractors entities, returned as a nullable list.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.entity.Contractors

interface ContractorsRepository {
    fun getAllContractors() : List<Contractors> ?
}
