/*
 * Calls the goods use cases and forwards their lists to the attached GoodsView. Each call runs
 * synchronously. A result reaches the view only when it is non-null and a view is attached;
 * otherwise it is dropped without any callback.
 */
package ru.melnetix.mobilelogistic.ui.goods

import javax.inject.Inject

import ru.melnetix.domain.usecases.goods.GoodsFetchGoodsUnitsBcTagIdUseCase
import ru.melnetix.domain.usecases.goods.GoodsUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class GoodsPresenter @Inject constructor(private val useCase: GoodsUseCase,
                                         private val goodsFetchGoodsUnitsBcTagIdUseCase: GoodsFetchGoodsUnitsBcTagIdUseCase) :
        BasePresenter<GoodsView>(),
        GoodsContract.Presenter {

    override fun fetchGoodsUnitsBcTagId(query: String) {
        var goods = goodsFetchGoodsUnitsBcTagIdUseCase.fetchGoodsUnitsBcTagId(query)
        goods?.let { view?.onFetchGoodsUnitsBcTagIdSuccess(goods)}
    }

    override fun loadGoodsUnitsBcTagId(){
        var goods = useCase.getGoodsUnitsBcTagId()
        goods?.let { view?.onLoadGoodsUnitsBcTagIdSuccess(goods)}
    }
}
