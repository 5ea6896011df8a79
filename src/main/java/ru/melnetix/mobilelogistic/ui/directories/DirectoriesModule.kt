/*
 * Provides one directories use case per screen component, and a presenter built from that same use
 * case, which the view then receives.
 */
package ru.melnetix.mobilelogistic.ui.directories

import dagger.Module
import dagger.Provides

import ru.melnetix.domain.usecases.DirectoriesUseCase
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class DirectoriesModule {
    @PerScreen
    @Provides
    fun provideDirectoriesUseCase(): DirectoriesUseCase {
        return DirectoriesUseCase()
    }
    @PerScreen
    @Provides
    fun providePresenter(useCase: DirectoriesUseCase): DirectoriesPresenter {
        return DirectoriesPresenter(useCase)
    }
}
