/*
 * Asks the use case for currencies and hands any non-null list to the attached view.
 */
package ru.melnetix.mobilelogistic.ui.main

import javax.inject.Inject

import ru.melnetix.domain.usecases.MainCurrenciesUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class MainPresenter @Inject constructor(
        private val mainCurrenciesUseCase: MainCurrenciesUseCase)
    : BasePresenter<MainView>(), MainContract.Presenter {

    /**
     * Nothing is shown when the use case returns null, and the safe call skips delivery when no
     * view is attached.
     */
    override fun loadCurrencies() {
        var currencies = mainCurrenciesUseCase.getCurrencies()
        if (currencies != null)
            this.view?.onLoadCurrenciesSuccess(currencies)
    }
}
