/*
 * Builds the goods screen's object graph: a repository from DbAdapter and the application context,
 * two use cases on that repository, and a GoodsPresenter that combines them. Every binding except
 * the context is PerScreen, so one component instance shares a single repository and presenter.
 */
package ru.melnetix.mobilelogistic.ui.goods

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.GoodsRepositoryImpl
import ru.melnetix.domain.repository.GoodsRepository
import ru.melnetix.domain.usecases.goods.GoodsFetchGoodsUnitsBcTagIdUseCase
import ru.melnetix.domain.usecases.goods.GoodsUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class GoodsModule {
    /**
     * This binding is unscoped, but it returns the same LogisticApp.instance on every call.
     */
    @Provides
    fun provideContext(): Context = LogisticApp.instance

    @Provides
    @PerScreen
    fun provideGoodsUseCase(repository: GoodsRepository): GoodsUseCase {
        return GoodsUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideGoodsFetchGoodsUnitsBcTagIdUseCase(repository: GoodsRepository): GoodsFetchGoodsUnitsBcTagIdUseCase {
        return GoodsFetchGoodsUnitsBcTagIdUseCase(repository)
    }

    @Provides
    @PerScreen
    fun providePresenter(useCase: GoodsUseCase, goodsFetchGoodsUnitsBcTagIdUseCase: GoodsFetchGoodsUnitsBcTagIdUseCase): GoodsPresenter {
        return GoodsPresenter(useCase, goodsFetchGoodsUnitsBcTagIdUseCase)
    }

    @Provides
    @PerScreen
    fun provideGoodsRepository(dbAdapter: DbAdapter, context: Context): GoodsRepository {
        return GoodsRepositoryImpl(dbAdapter, context)
    }
}
