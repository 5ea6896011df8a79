package ru.melnetix.domain.model

data class GoodsHexData (
    var gtinHex: String? = "",
    var count: Int = 0,
    var totalCount: Int = 0,
    var desc: String? = "",
    var extCode: String? = "",
    var GUID: Int = 0,
    var BC: String? = "",
    var price: Float? = 0F,
    var epc: String?,
    var required: Boolean
) {
    /**
     * Equal when BC and epc match, two nulls included; counts, price and description are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (!(other is GoodsHexData)) {
            return false
        }
        return BC == other.BC && epc == other.epc
    }

    /**
     * From BC and epc only, like equals, so a row is still found in a hashed set after its count
     * changes.
     */
    override fun hashCode(): Int = 31 * (BC?.hashCode() ?: 0) + (epc?.hashCode() ?: 0)
}
