/*
 * Presenter for the services menu that delegates loading to ServicesUseCase.
 */
package ru.melnetix.mobilelogistic.ui.services

import javax.inject.Inject
import ru.melnetix.domain.usecases.ServicesUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class ServicesPresenter @Inject constructor(
        private val useCase: ServicesUseCase)
    : BasePresenter<ServicesView>(), ServicesContract.Presenter {


    override fun loadServices() {
        // Any return value is discarded, so no result reaches the view.
        useCase.loadServices()
    }
}
