/*
 * Mutable goods record whose defaulted fields let callers build an empty instance first.
 */
package ru.melnetix.domain.entity

data class Goods(var	ID: Int = 0	, var desc: String? = ""	, var parentID: Int = 0	, var isCategory: Int = 0	, var isWeight: Int = 0	, var baseUnitID: Int = 0	, var restTotal: Int = 0	, var extCode: String? = "")
