/*
 * Groups two reads: the full goods list, and the goods with tags already scanned for one document.
 * Both return the repository's nullable list unchanged.
 */
package ru.melnetix.domain.usecases.inventorycreate

import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.domain.repository.InventorycreateRepository

class InventorycreateUseCase(private val repository: InventorycreateRepository) {
    fun loadAllGoods(): List<GoodsWarehouse>? {
        return repository.getAllGoods()
    }

    /**
     * glDocType is forwarded along with idDoc, so the repository decides how the document type
     * narrows the result.
     */
    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags>? {
        return repository.getDocDataGoodsTagsAlreadyScan(idDoc, glDocType)
    }
}
