/*
 * Mutable unit record: ratio defaults to one, the other numeric fields to zero.
 */
package ru.melnetix.domain.entity

data class GoodsUnits(var ID:Int = 0, var GID:Int = 0, var desc:String? = "", var ratio:Int = 1, var priceBuy:Int = 0,
						 var priceSell:Int = 0, var currID:Int = 0, var unitID:Int = 0, var extCode:String? = "")
