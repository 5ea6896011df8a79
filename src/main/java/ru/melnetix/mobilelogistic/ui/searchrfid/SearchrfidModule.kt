/*
 * Supplies the RFID search screen's object graph. The repository is built from DbAdapter and the
 * application context, the use case wraps the repository, and the presenter is built on the use
 * case.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.SearchrfidRepositoryImpl
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.repository.SearchrfidRepository
import ru.melnetix.domain.usecases.SearchrfidUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class SearchrfidModule {

    /**
     * Unscoped, so each request reads LogisticApp.instance again.
     */
    @Provides
    fun provideContext() : Context {
        return LogisticApp.instance
    }

    /**
     * Unscoped, so each injection asks LogisticApp for the reader again. Any sharing depends on
     * LogisticApp.rfidReader.
     */
    @Provides
    fun provideRfidAccess() : RfidAccess {
        return LogisticApp.rfidReader
    }

    /**
     * PerScreen scope means one use case per SearchrfidComponent instance, shared by everything
     * injected from that component.
     */
    @Provides
    @PerScreen
    fun provideSearchrfidUseCase(repository: SearchrfidRepository):
            SearchrfidUseCase {
        return SearchrfidUseCase(repository)
    }

    /**
     * DbAdapter is not provided here, so it must come from the AppComponent dependency.
     */
    @Provides
    @PerScreen
    fun provideSearchrfidRepository(dbAdapter: DbAdapter, context: Context): SearchrfidRepository {
        return SearchrfidRepositoryImpl(dbAdapter, context)
    }

    @Provides
    @PerScreen
    fun providePresenter(useCase: SearchrfidUseCase):
            SearchrfidPresenter {
        return SearchrfidPresenter(useCase)
    }
}
