/*
 * Pairs the currency screen with its presenter: the view requests the list and a long-click
 * action, and receives the list, an error or the long-click callback.
 */
package ru.melnetix.mobilelogistic.ui.currency

import ru.melnetix.domain.entity.Currencies

interface CurrencyContract {
    interface View {
        fun onTestLongClick()
        fun onLoadCurrencyError(throwable: Throwable)
        fun onLoadCurrencySuccess(currencies: List<Currencies>)
    }
    interface Presenter {
        fun testLongClick()
        fun loadCurrencyView()
    }
}
