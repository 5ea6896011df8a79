/*
 * Menu row model: id selects the screen opened on click, and title is the text shown.
 */
package ru.melnetix.mobilelogistic.ui.services

data class ListMenuServices(
        var id: Int,
        var title: String)
