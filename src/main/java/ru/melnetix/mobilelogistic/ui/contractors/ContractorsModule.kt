/*
 * Wires the contractors screen as a chain: a repository over DbAdapter and the app context, a use
 * case over that repository, and a presenter over that use case.
 */
package ru.melnetix.mobilelogistic.ui.contractors

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.ContractorsRepositoryImpl
import ru.melnetix.domain.repository.ContractorsRepository
import ru.melnetix.domain.usecases.ContractorsUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class ContractorsModule {

    /**
     * Unscoped, so it returns LogisticApp.instance on each request.
     */
    @Provides
    fun provideContext(): Context = LogisticApp.instance

    @Provides
    @PerScreen
    fun provideContractorsUseCase(
        repository: ContractorsRepository
    ) = ContractorsUseCase(repository)

    /**
     * DbAdapter has no provider here, so Dagger must get it from AppComponent. Each PerScreen
     * object is built once per component.
     */
    @Provides
    @PerScreen
    fun provideContractorsRepository(
        dbAdapter: DbAdapter,
        context: Context
    ): ContractorsRepository =
        ContractorsRepositoryImpl(dbAdapter, context)


    @Provides
    @PerScreen
    fun providePresenter(
        useCase: ContractorsUseCase
    ) =
        ContractorsPresenter(useCase)
}
