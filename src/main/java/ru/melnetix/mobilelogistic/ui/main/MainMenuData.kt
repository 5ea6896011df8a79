/*
 * Holds one main menu entry's title, image resource and id.
 */
package ru.melnetix.mobilelogistic.ui.main

class MainMenuData (Title: String, Image: Int, Id: Int) {
    val menuName: String = Title
    val menuImage: Int = Image
    val id: Int = Id
}
