/*
 * Orders items by epc; each item must be GoodsHexData, or the cast throws ClassCastException.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import ru.melnetix.domain.model.GoodsHexData

class OnDataItemClickComparator<T>: java.util.Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as GoodsHexData).epc,(o2 as GoodsHexData).epc)
    }
}
