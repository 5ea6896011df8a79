/*
 * Declares a source of GoodsUnitsBcTagId rows that may return null instead of a list.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface CheckrfidRepository {
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId> ?
}
