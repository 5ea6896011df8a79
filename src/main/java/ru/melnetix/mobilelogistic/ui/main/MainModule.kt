/*
 * Supplies the main screen's objects. The repository is built from a DbAdapter and the app
 * context, then feeds the currencies use case, which in turn feeds the presenter. Each of these is
 * created once per screen scope.
 */
package ru.melnetix.mobilelogistic.ui.main

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.MainRepositoryImpl
import ru.melnetix.domain.repository.MainRepository
import ru.melnetix.domain.usecases.MainCurrenciesUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class MainModule {

    @Provides
    @PerScreen
    fun providePresenter(mainCurrenciesUseCase: MainCurrenciesUseCase): MainPresenter =
            MainPresenter(mainCurrenciesUseCase)

    @Provides
    @PerScreen
    fun provideMainCurrenciesUseCase(mainRepository: MainRepository): MainCurrenciesUseCase =
            MainCurrenciesUseCase(mainRepository)

    /**
     * Unscoped, but always returns the same application instance.
     */
    @Provides
    fun provideContext(): Context = LogisticApp.instance

    @Provides
    @PerScreen
    fun provideMainRepository(dbAdapter: DbAdapter, context: Context): MainRepository =
            MainRepositoryImpl(dbAdapter = dbAdapter, context = context)
}
