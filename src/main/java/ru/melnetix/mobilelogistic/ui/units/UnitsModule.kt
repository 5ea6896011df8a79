/*
 * Builds the units screen's chain from DbAdapter and Context to repository, use case and
 * presenter. Each PerScreen provider yields one instance per built UnitsComponent, so a screen
 * shares a single repository, use case and presenter.
 */
package ru.melnetix.mobilelogistic.ui.units

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.UnitsRepositoryImpl
import ru.melnetix.domain.repository.UnitsRepository
import ru.melnetix.domain.usecases.UnitsUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class UnitsModule {
    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance
    }

    @Provides
    @PerScreen
    fun provideUnitsUseCase(repository: UnitsRepository): UnitsUseCase {
        return UnitsUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideUnitsRepository(dbAdapter: DbAdapter, context: Context): UnitsRepository {
        return UnitsRepositoryImpl(dbAdapter, context)
    }
    @Provides
    @PerScreen
    fun providePresenter(useCase: UnitsUseCase):UnitsPresenter{
        return UnitsPresenter(useCase)
    }
}
