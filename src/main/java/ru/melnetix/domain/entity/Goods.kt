package ru.melnetix.domain.entity

/**
 * Desc and ExtCode default to "" but accept null, so readers must still check for null.
 */
data class Goods(var	ID: Int = 0	, var Desc: String? = ""	, var ParentID: Int = 0	, var IsCategory: Int = 0	, var IsWeight: Int = 0	, var BaseUnitID: Int = 0	, var RestTotal: Int = 0	, var ExtCode: String? = "")
