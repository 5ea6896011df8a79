package ru.melnetix.mobilelogistic.ui.directories

/**
 * Data class
 */
data class ListMenuData(var id: Int,
                        var title: String
)
