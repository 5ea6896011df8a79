/*
 * Empty interfaces that the screen's view and presenter implement; they declare no methods for
 * them to call on each other.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail

/**
 *    Проект            mobilelogistic
 *    файл              CheckrfiddetailContract
 */

interface CheckrfiddetailContract {
    interface View
    interface Presenter
}
