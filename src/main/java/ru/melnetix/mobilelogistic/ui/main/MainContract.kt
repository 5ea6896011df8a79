/*
 * Pairs the main presenter's currency loading with the view callback that receives the list.
 */
package ru.melnetix.mobilelogistic.ui.main

import ru.melnetix.domain.entity.Currencies

interface MainContract {

    interface Presenter {
        fun loadCurrencies()
    }

    interface View {
        fun onLoadCurrenciesSuccess(currencies: List<Currencies>)
    }
}
