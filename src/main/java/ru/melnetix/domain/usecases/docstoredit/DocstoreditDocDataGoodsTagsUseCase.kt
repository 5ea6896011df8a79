/*
 * Offers two repository queries keyed by document id and returns each repository list, or null,
 * unchanged.
 */
package ru.melnetix.domain.usecases.docstoredit

import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.repository.DocstoreditRepository

class DocstoreditDocDataGoodsTagsUseCase(private val repository: DocstoreditRepository) {
    fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData>? {
        return repository.getDocDataGoodsTags(idDoc)
    }
    /**
     * Also forwards glDocType, so this result depends on the document type as well as the document
     * id.
     */
    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags>? {
        return repository.getDocDataGoodsTagsAlreadyScan(idDoc, glDocType)
    }
}
