/*
 * Presenter for the splash screen that passes loadSplash straight through to the injected
 * SplashUseCase, with no other logic.
 */
package ru.melnetix.mobilelogistic.ui.splash

import javax.inject.Inject

import ru.melnetix.domain.usecases.SplashUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class SplashPresenter @Inject constructor(
    private val splashUseCase: SplashUseCase
) : BasePresenter<SplashView>(), SplashContract.Presenter {

    override fun loadSplash() {
        return splashUseCase.loadSplash()
    }
}
