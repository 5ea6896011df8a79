package ru.melnetix.mobilelogistic.ui.settings

/**
 * Pairs the presenter's load call with the view's callback for load errors.
 */
interface SettingschangeContract {

    interface Presenter{
        fun loadSettingschange ()
    }
    interface View{
        fun onLoadSettingschangeError (throwable: Throwable)
    }
}
