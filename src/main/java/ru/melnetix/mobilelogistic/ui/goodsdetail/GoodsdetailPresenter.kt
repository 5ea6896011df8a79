/*
 * Presenter for the goods-detail screen; loadGooods is passed straight to the injected use case,
 * and nothing here sends a result or error back to the view.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail

import javax.inject.Inject
import ru.melnetix.domain.usecases.GoodsdetailUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class GoodsdetailPresenter @Inject constructor(
    private val useCase: GoodsdetailUseCase
) : BasePresenter<GoodsdetailView>(), GoodsdetailContract.Presenter {

    override fun loadGooods() {
        useCase.loadGooods()
    }
}
