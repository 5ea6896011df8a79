/*
 * Supplies the goods-detail use case and presenter; under PerScreen each component keeps one of
 * each, and the presenter is built around that same use case instance.
 */
package ru.melnetix.mobilelogistic.ui.goodsdetail

import dagger.Module
import dagger.Provides
import ru.melnetix.domain.usecases.GoodsdetailUseCase
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class GoodsdetailModule {

    @Provides
    @PerScreen
    fun provideGoodsdetailUseCase(): GoodsdetailUseCase = GoodsdetailUseCase()

    @Provides
    @PerScreen
    fun providePresenter(useCase: GoodsdetailUseCase): GoodsdetailPresenter =
        GoodsdetailPresenter(useCase)
}
