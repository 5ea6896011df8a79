/*
 * Presenter that passes the settings-change load request straight to its injected use case. The
 * code shown never calls the view's error callback.
 */
package ru.melnetix.mobilelogistic.ui.settings

import javax.inject.Inject

import ru.melnetix.domain.usecases.SettingschangeUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class SettingschangePresenter @Inject constructor(private val useCase: SettingschangeUseCase) :
        BasePresenter<SettingschangeView>(), SettingschangeContract.Presenter {


    override fun loadSettingschange() {
        useCase.loadSettingschange()
    }

}
