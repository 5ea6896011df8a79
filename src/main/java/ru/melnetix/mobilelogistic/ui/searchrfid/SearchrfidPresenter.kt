/*
 * Fetches GoodsUnitsBcTagId records from the use case and passes them to the attached
 * SearchrfidView.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid

import javax.inject.Inject
import ru.melnetix.domain.usecases.SearchrfidUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class SearchrfidPresenter @Inject constructor(
        private val searchrfidUseCase: SearchrfidUseCase)
    : BasePresenter<SearchrfidView>(), SearchrfidContract.Presenter {


    override fun loadGoodsUnitsBcTagId() {
        // A null result or a missing view skips the callback with no signal.
        searchrfidUseCase.getGoodsUnitsBcTagId()?.let {
            getView()?.onLoadGoodsUnitsBcTagIdSuccess(it)
        }
    }
}
