/*
 * Declares listing of GoodsUnitsBcTagId rows, deriving a company prefix from a barcode, and
 * assigning or checking barcodes.
 */
package ru.melnetix.domain.repository

import ru.melnetix.domain.model.GoodsUnitsBcTagId

interface CodingrfidRepository {
    fun getGoodsUnitsBcTagId(): List<GoodsUnitsBcTagId> ?
    fun getCompanyPrefix(barcode:String):String
    fun setBarCode(guid:Int, barcode:String):Boolean
    fun isGoodsUnknown(barcode:String):Boolean
}
