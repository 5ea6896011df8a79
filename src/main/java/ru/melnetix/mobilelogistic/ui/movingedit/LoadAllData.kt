/*
 * Loads warehouses and all barcode tag units, the per-unit list only when unset, then current
 * document tags.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import ru.melnetix.data.common.Constants

suspend fun MovingeditPresenter.loadAllData() {

    loadWarehouses()

    loadGoodsUnitsBcTagIdAll()

    if (Constants.glListGoodsUnitsBcTagId == null) {
        loadGoodsUnitsBcTagId()
    }

    loadAllDocDataGoodsTags(Constants.glDocId,Constants.glDocType)

}
