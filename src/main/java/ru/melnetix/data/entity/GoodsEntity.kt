/*
 * A mutable record of non-null Int fields that default to 0, plus two nullable strings that
 * default to empty.
 */
package ru.melnetix.data.entity

data class GoodsEntity(
    var ID: Int = 0,
    var desc: String? = "",
    var parentID: Int = 0,
    var isCategory: Int = 0,
    var isWeight: Int = 0,
    var baseUnitID: Int = 0,
    var restTotal: Int = 0,
    var extCode: String? = ""
)
