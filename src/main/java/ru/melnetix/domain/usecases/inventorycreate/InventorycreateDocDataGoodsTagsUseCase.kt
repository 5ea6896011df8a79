/*
 * Fetches the goods-with-tag records for one document by passing the document id straight to the
 * inventory-create repository.
 */
package ru.melnetix.domain.usecases.inventorycreate

import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateDocDataGoodsTagsUseCase(private val repository: InventorycreateRepository) {
    fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData>? {
        return repository.getDocDataGoodsTags(idDoc)
    }
}
