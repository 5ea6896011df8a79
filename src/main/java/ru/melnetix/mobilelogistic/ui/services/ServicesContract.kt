/*
 * MVP contract for the services menu: a load request and an error callback.
 */
package ru.melnetix.mobilelogistic.ui.services

interface ServicesContract {

    interface View {
        fun onLoadServicesError(throwable: Throwable)
    }

    interface Presenter {
        fun loadServices()
    }
}
