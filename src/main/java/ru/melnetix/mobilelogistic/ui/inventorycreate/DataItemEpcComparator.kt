/*
 * Orders elements by their epc value, casting both sides to GoodsHexData first.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import ru.melnetix.domain.model.GoodsHexData

internal class DataItemEpcComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        (a as GoodsHexData).epc,
        (b as GoodsHexData).epc
    )
}
