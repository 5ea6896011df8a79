/*
 * Orders items by epc, null epc first, after casting both to GoodsHexData, so other types throw.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import ru.melnetix.domain.model.GoodsHexData

class DataItemEpcComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as GoodsHexData).epc, (b as GoodsHexData).epc)
}
