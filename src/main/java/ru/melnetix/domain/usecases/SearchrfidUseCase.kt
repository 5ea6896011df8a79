/*
 * Asks SearchrfidRepository for the GoodsUnitsBcTagId list and returns it unchanged, null
 * included, to the caller.
 */
package ru.melnetix.domain.usecases

import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.domain.repository.SearchrfidRepository

class SearchrfidUseCase(private val repository: SearchrfidRepository) {
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId>? {
        return repository.getGoodsUnitsBcTagId()
    }
}
