/*
 * Pairs the splash view's error callback with the presenter's single load request.
 */
package ru.melnetix.mobilelogistic.ui.splash

interface SplashContract {
    interface View {
        fun onLoadMainError(throwable: Throwable)
    }

    interface Presenter{
        fun loadSplash()
    }
}
