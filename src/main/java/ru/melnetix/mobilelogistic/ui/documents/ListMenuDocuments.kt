/*
 * One documents menu row: an id passed to click handlers, and a display title.
 */
package ru.melnetix.mobilelogistic.ui.documents

data class ListMenuDocuments(
    var id : Int,
    var title : String
)
