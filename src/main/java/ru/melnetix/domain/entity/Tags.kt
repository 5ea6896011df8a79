/*
 * Mutable tag record whose nullable tagID string defaults to empty text.
 */
package ru.melnetix.domain.entity

data class Tags(var ID: Int = 0, var tagID: String? = "", var GUID: Int = 0)
