/*
 * Builds the warehouses screen's chain from DbAdapter and Context to repository, use case and
 * presenter. Each PerScreen provider yields one instance per built WarehousesComponent, so one
 * screen shares a single repository, use case and presenter.
 */
package ru.melnetix.mobilelogistic.ui.warehouses

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.WarehousesRepositoryImpl
import ru.melnetix.domain.repository.WarehousesRepository
import ru.melnetix.domain.usecases.WarehousesUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class WarehousesModule {
    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance
    }

    @Provides
    @PerScreen
    fun provideWarehousesUseCase(repository: WarehousesRepository): WarehousesUseCase {
        return WarehousesUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideWarehousesRepository(dbAdapter: DbAdapter, context: Context): WarehousesRepository {
        return WarehousesRepositoryImpl(dbAdapter, context)
    }
    @Provides
    @PerScreen
    fun providePresenter(useCase: WarehousesUseCase):WarehousesPresenter{
        return WarehousesPresenter(useCase)
    }
}
