/*
 * Presenter lifecycle contract: stop() detaches the view and destroy() releases resources.
 */
package ru.melnetix.mobilelogistic.mvp

interface MvpPresenter {
    fun stop()

    fun destroy()
}
