/*
 * Wires the checkrfid chain. The repository is built from DbAdapter and a Context, the use case
 * wraps the repository, and the presenter wraps the use case. Repository, use case and presenter
 * are PerScreen, so one instance of each is shared within a CheckrfidComponent. Context and
 * RfidAccess are unscoped and are cast from LogisticApp's static fields on every request.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.CheckrfidRepositoryImpl
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.repository.CheckrfidRepository
import ru.melnetix.domain.usecases.CheckrfidUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class CheckrfidModule {

    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance as Context
    }

    @Provides
    fun provideRfidAccess(): RfidAccess {
        return LogisticApp.rfidReader as RfidAccess
    }

    @Provides
    @PerScreen
    fun provideCheckrfidRepository(dbAdapter: DbAdapter, context: Context): CheckrfidRepository {
        return CheckrfidRepositoryImpl(dbAdapter, context)
    }


    @Provides
    @PerScreen
    fun providePresenter(useCase: CheckrfidUseCase): CheckrfidPresenter {
        return CheckrfidPresenter(useCase)
    }



    @Provides
    @PerScreen
    fun provideCheckrfidUseCase(repository: CheckrfidRepository): CheckrfidUseCase {
        return CheckrfidUseCase(repository)
    }

}
