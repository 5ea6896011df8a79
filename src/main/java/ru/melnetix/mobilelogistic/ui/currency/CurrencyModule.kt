/*
 * Wires the currency screen as a chain: a mapper, a repository over DbAdapter, the app context and
 * that mapper, a use case over the repository, and a presenter over the use case.
 */
package ru.melnetix.mobilelogistic.ui.currency

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.mapper.CurrenciesModelMapperImpl
import ru.melnetix.data.repository.CurrencyRepositoryImpl
import ru.melnetix.domain.repository.CurrencyRepository
import ru.melnetix.domain.usecases.CurrencyUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class CurrencyModule {

    /**
     * Unscoped, so it returns LogisticApp.instance on each request.
     */
    @Provides
    fun provideContext(): Context = LogisticApp.instance


    @Provides
    @PerScreen
    fun provideCurrencyUseCase(
        currencyRepository: CurrencyRepository
    ) = CurrencyUseCase(
        currencyRepository
    )

    @Provides
    @PerScreen
    fun provideCurrenciesModelMapperImpl(
    ): CurrenciesModelMapperImpl = CurrenciesModelMapperImpl()

    /**
     * DbAdapter has no provider here, so it must come from AppComponent. Each PerScreen object is
     * built once per component.
     */
    @Provides
    @PerScreen
    fun provideCurrencyRepository(
        dbAdapter: DbAdapter,
        context: Context,
        mapperImpl: CurrenciesModelMapperImpl
    ): CurrencyRepository {
        return CurrencyRepositoryImpl(dbAdapter, context, mapperImpl)
    }


    @Provides
    @PerScreen
    fun providePresenter(
        useCase: CurrencyUseCase
    ) = CurrencyPresenter(
        useCase
    )
}
