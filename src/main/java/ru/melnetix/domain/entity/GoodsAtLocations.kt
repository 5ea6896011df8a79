/*
 * Mutable all-integer record holding locID, rest and docID, each defaulting to zero.
 */
package ru.melnetix.domain.entity

data class GoodsAtLocations(var ID:Int = 0, var BCID:Int = 0, var locID:Int = 0, var rest:Int = 0, var docID:Int = 0)
