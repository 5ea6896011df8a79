package ru.melnetix.domain.entity

/**
 * Ratio defaults to 1, unlike the other numeric fields, which default to 0.
 */
data class GoodsUnits(var ID:Int = 0, var GID:Int = 0, var Desc:String? = "", var Ratio:Int = 1, var PriceBuy:Int = 0,
						 var PriceSell:Int = 0, var CurrID:Int = 0, var UnitID:Int = 0, var ExtCode:String? = "")
