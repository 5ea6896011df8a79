/*
 * Supplies the moving screen's objects: the application Context, one MovingRepositoryImpl, the
 * three moving use cases built on it, and the MovingPresenter built from those use cases.
 * Everything except the Context is scoped to PerScreen, so within one MovingComponent each is
 * created once and shared.
 */
package ru.melnetix.mobilelogistic.ui.moving

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.MovingRepositoryImpl
import ru.melnetix.domain.repository.MovingRepository
import ru.melnetix.domain.usecases.moving.MovingDeleteDocUseCase
import ru.melnetix.domain.usecases.moving.MovingLoadSavedDocumentUseCase
import ru.melnetix.domain.usecases.moving.MovingUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class MovingModule {

    /**
     * This provider is not scoped, but it returns LogisticApp.instance, so every request gets that
     * same object.
     */
    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance
    }

    @PerScreen
    @Provides
    fun providePresenter(
        movingUseCase: MovingUseCase,
        movingDeleteDocUseCase: MovingDeleteDocUseCase,
        movingLoadSavedDocumentUseCase: MovingLoadSavedDocumentUseCase
    ): MovingPresenter {
        return MovingPresenter(
            movingUseCase,
            movingDeleteDocUseCase,
            movingLoadSavedDocumentUseCase
        )
    }

    @PerScreen
    @Provides
    fun provideMovingUseCase(movingRepository: MovingRepository): MovingUseCase {
        return MovingUseCase(movingRepository)
    }

    @PerScreen
    @Provides
    fun provideMovingDeleteDocUseCase(movingRepository: MovingRepository): MovingDeleteDocUseCase {
        return MovingDeleteDocUseCase(movingRepository)
    }

    @PerScreen
    @Provides
    fun provideMovingLoadSavedDocumentUseCase(movingRepository: MovingRepository): MovingLoadSavedDocumentUseCase {
        return MovingLoadSavedDocumentUseCase(movingRepository)
    }

    /**
     * DbAdapter has no provider here, so it must come from AppComponent. The resulting repository
     * is the single instance that all three use cases receive.
     */
    @PerScreen
    @Provides
    fun provideMovingRepository(dbAdapter: DbAdapter, context: Context): MovingRepository {
        return MovingRepositoryImpl(dbAdapter, context)
    }
}
