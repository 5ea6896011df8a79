/*
 * Declares a generic two-way mapping between an entity type E and a model type M.
 */
package ru.melnetix.domain.repository

interface CurrencyModelMapper<E, M> {

    fun fromEntity(from: E): M

    fun toEntity(from: M): E

}
