/*
 * Passes document goods-tag queries straight to the moving-edit repository, with no filtering,
 * mapping or caching in between.
 */
package ru.melnetix.domain.usecases.movingedit

import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.repository.MovingeditRepository

class MovingeditDocDataGoodsTagsUseCase(private val repository: MovingeditRepository) {
    fun getDocDataGoodsTags(idDoc: Int): List<GoodsHexData>? {
        return repository.getDocDataGoodsTags(idDoc)
    }
    /**
     * Both methods return the repository's nullable lists unchanged, so callers must handle null
     * as well as empty lists; glDocType is forwarded exactly as given.
     */
    fun getDocDataGoodsTagsAlreadyScan(idDoc: Int, glDocType: Int): List<DocDataGoodsTags>? {
        return repository.getDocDataGoodsTagsAlreadyScan(idDoc,glDocType)
    }
}
