/*
 * Fetches GoodsUnitsBcTagId records through the use case and passes them to the view.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid

import javax.inject.Inject

import ru.melnetix.domain.usecases.CheckrfidUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class CheckrfidPresenter @Inject constructor(
    private val useCase: CheckrfidUseCase
) : BasePresenter<CheckrfidView>(), CheckrfidContract.Presenter {

    override fun loadGoodsUnitsBcTagId() {
        // Nothing is delivered if the result is null or no view is attached.
        useCase.getGoodsUnitsBcTagId()?.let { goods ->
            view?.onLoadGoodsUnitsBcTagIdSuccess(goods)
        }
    }
}
