/*
 * Forwards long clicks to the view and loads all currencies synchronously through the use case.
 */
package ru.melnetix.mobilelogistic.ui.currency

import javax.inject.Inject

import ru.melnetix.domain.usecases.CurrencyUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class CurrencyPresenter @Inject constructor(
    private val useCase: CurrencyUseCase
) : BasePresenter<CurrencyView>(), CurrencyContract.Presenter {

    override fun testLongClick() {
        view?.onTestLongClick()
    }

    override fun loadCurrencyView() {
        // A null list or a missing view leaves the screen unchanged.
        useCase.getAll()?.let {
            view?.onLoadCurrencySuccess(it)
        }
    }
}
