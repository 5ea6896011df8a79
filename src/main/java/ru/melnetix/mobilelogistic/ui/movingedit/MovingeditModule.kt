/*
 * Builds the object graph for the document editing screen. Context, the RFID reader and the
 * barcode scanner come from static properties on LogisticApp. Two repositories are built on
 * DbAdapter and the context. Seven movingedit use cases all wrap the same MovingeditRepository,
 * and CheckRestUseCase wraps CheckRestRepository. The presenter takes all eight use cases.
 * Bindings marked PerScreen are created once per component instance, so one presenter and one set
 * of repositories serve a screen. DbAdapter is not provided here, so Dagger must obtain it
 * elsewhere in the graph.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.CheckRestRepositoryImpl
import ru.melnetix.data.repository.MovingeditRepositoryImpl
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.repository.CheckRestRepository
import ru.melnetix.domain.repository.MovingeditRepository
import ru.melnetix.domain.usecases.CheckRestUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditDocDataGoodsTagsUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditGoodsWarehouseUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditInsertDocumentUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocDataUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditSaveDocTagsUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditUpdateDocumentUseCase
import ru.melnetix.domain.usecases.movingedit.MovingeditUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class MovingeditModule {
    /**
     * Unscoped, so this runs on each request, but every call returns the same
     * LogisticApp.instance.
     */
    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance
    }

    /**
     * Hands out the RFID reader held on LogisticApp, so every screen that injects it uses the same
     * reader object.
     */
    @Provides
    fun provideRfidAccess(): RfidAccess {
        return LogisticApp.rfidReader
    }

    @Provides
    fun provideBarcodeAccess(): BarcodeAccess {
        return LogisticApp.barcodeScanner
    }

    /**
     * Scoped, so everything injected from one component shares a single instance of this use case.
     */
    @Provides
    @PerScreen
    fun provideMovingeditUseCase(movingeditRepository: MovingeditRepository) : MovingeditUseCase {
        return MovingeditUseCase(movingeditRepository)
    }

    @Provides
    @PerScreen
    fun provideMovingeditGoodsWarehouseUseCase(movingeditRepository: MovingeditRepository) : MovingeditGoodsWarehouseUseCase {
        return MovingeditGoodsWarehouseUseCase(movingeditRepository)
    }

    @Provides
    @PerScreen
    fun provideMovingeditInsertDocumentUseCase(movingeditRepository: MovingeditRepository) : MovingeditInsertDocumentUseCase {
        return MovingeditInsertDocumentUseCase(movingeditRepository)
    }

    @Provides
    @PerScreen
    fun provideMovingeditSaveDocDataUseCase(movingeditRepository: MovingeditRepository) : MovingeditSaveDocDataUseCase {
        return MovingeditSaveDocDataUseCase(movingeditRepository)
    }

    @Provides
    @PerScreen
    fun provideMovingeditSaveDocTagsUseCase(movingeditRepository: MovingeditRepository) : MovingeditSaveDocTagsUseCase {
        return MovingeditSaveDocTagsUseCase(movingeditRepository)
    }

    @Provides
    @PerScreen
    fun provideMovingeditUpdateDocumentUseCase(movingeditRepository: MovingeditRepository) : MovingeditUpdateDocumentUseCase {
        return MovingeditUpdateDocumentUseCase(movingeditRepository)
    }

    @Provides
    @PerScreen
    fun provideMovingeditDocDataGoodsTagsUseCase(movingeditRepository: MovingeditRepository) : MovingeditDocDataGoodsTagsUseCase {
        return MovingeditDocDataGoodsTagsUseCase(movingeditRepository)
    }

    @Provides
    @PerScreen
    fun provideCheckRestUseCase(checkRestRepository: CheckRestRepository) : CheckRestUseCase {
        return CheckRestUseCase(checkRestRepository)
    }

    /**
     * The arguments are passed positionally, so their order here must follow the order of the
     * MovingeditPresenter constructor parameters.
     */
    @PerScreen
    @Provides
    fun providePresenter(
        movingeditUseCase: MovingeditUseCase,
        movingeditGoodsWarehouseUseCase: MovingeditGoodsWarehouseUseCase,
        movingeditInsertDocumentUseCase: MovingeditInsertDocumentUseCase,
        movingeditSaveDocDataUseCase: MovingeditSaveDocDataUseCase,
        movingeditSaveDocTagsUseCase: MovingeditSaveDocTagsUseCase,
        movingeditUpdateDocumentUseCase: MovingeditUpdateDocumentUseCase,
        movingeditDocDataGoodsTagsUseCase: MovingeditDocDataGoodsTagsUseCase,
        checkRestUseCase: CheckRestUseCase
    ): MovingeditPresenter {
        return MovingeditPresenter(movingeditUseCase, movingeditGoodsWarehouseUseCase,
            movingeditInsertDocumentUseCase, movingeditSaveDocDataUseCase, movingeditSaveDocTagsUseCase,
            movingeditUpdateDocumentUseCase, movingeditDocDataGoodsTagsUseCase, checkRestUseCase)
    }

    /**
     * Scoped, so the seven movingedit use cases built by this component all get the same
     * repository instance.
     */
    @PerScreen
    @Provides
    fun provideMovingeditRepository(dbAdapter: DbAdapter, context: Context) : MovingeditRepository {
        return MovingeditRepositoryImpl(dbAdapter, context)
    }

    /**
     * Used only by CheckRestUseCase, which lies behind the presenter's getRestCount.
     */
    @PerScreen
    @Provides
    fun provideCheckRestRepository(dbAdapter: DbAdapter, context: Context) : CheckRestRepository {
        return CheckRestRepositoryImpl(dbAdapter, context)
    }
}
