/*
 * Provides one ServicesUseCase and one ServicesPresenter per ServicesComponent, and the use case
 * needs no dependencies.
 */
package ru.melnetix.mobilelogistic.ui.services

import dagger.Module
import dagger.Provides
import ru.melnetix.domain.usecases.ServicesUseCase
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class ServicesModule {
    @Provides
    @PerScreen
    fun provideServicesUseCase(): ServicesUseCase {
        return ServicesUseCase()
    }

    /**
     * The presenter receives the scoped use case from the method above.
     */
    @Provides
    @PerScreen
    fun providePresenter(useCase: ServicesUseCase): ServicesPresenter {
        return ServicesPresenter(useCase)
    }
}
