/*
 * Supplies the Dagger bindings for the task document edit screen: app-wide objects taken from
 * LogisticApp, three repositories built over DbAdapter and Context, ten use cases built over those
 * repositories, and a presenter assembled from the use cases. Data flows from repository to use
 * case to presenter, and Dagger resolves that chain when TaskDocstoreditComponent injects the
 * view. Every binding except Context, RfidAccess and BarcodeAccess is PerScreen, so one component
 * instance creates at most one of each repository, use case and presenter.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.CheckRestRepositoryImpl
import ru.melnetix.data.repository.DocstoreditRepositoryImpl
import ru.melnetix.data.repository.TaskDocstoreditRepositoryImpl
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.repository.CheckRestRepository
import ru.melnetix.domain.repository.DocstoreditRepository
import ru.melnetix.domain.repository.TaskDocstoreditRepository
import ru.melnetix.domain.usecases.CheckRestUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase
import ru.melnetix.domain.usecases.tasksdocstoredit.TaskDocstoreditDocDataGoodsTagsUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class TaskDocstoreditModule {
    /**
     * Unscoped, so Dagger may call it on each request, but it always casts and returns the single
     * LogisticApp instance; the three repositories receive it as their Context.
     */
    @Provides
    fun provideContext() = LogisticApp.instance as Context

    /**
     * Unscoped, so the app-wide RFID reader held by LogisticApp is returned as is and is available
     * for injection into the view.
     */
    @Provides
    fun provideRfidAccess(): RfidAccess = LogisticApp.rfidReader

    /**
     * Returns LogisticApp's app-wide barcode scanner in the same way as the RFID reader above.
     */
    @Provides
    fun provideBarcodeAccess(): BarcodeAccess = LogisticApp.barcodeScanner

    /**
     * This and the seven providers after it all wrap the same scoped DocstoreditRepository, so the
     * eight docstoredit use cases read and write through one repository object per component.
     */
    @Provides
    @PerScreen
    fun provideDocstoreditUseCase(docstoreditRepository: DocstoreditRepository) = DocstoreditUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditContractorsUseCase(docstoreditRepository: DocstoreditRepository) = DocstoreditContractorsUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditCurrenciesUseCase(docstoreditRepository: DocstoreditRepository) = DocstoreditCurrenciesUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditGoodsWarehouseUseCase(docstoreditRepository: DocstoreditRepository) = DocstoreditGoodsWarehouseUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditInsertDocumentUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditInsertDocumentUseCase
            = DocstoreditInsertDocumentUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditUpdateDocumentUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditUpdateDocumentUseCase
            = DocstoreditUpdateDocumentUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditSaveDocDataUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditSaveDocDataUseCase
            = DocstoreditSaveDocDataUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditSaveDocTagsUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditSaveDocTagsUseCase
            = DocstoreditSaveDocTagsUseCase(docstoreditRepository)

    /**
     * Unlike the use cases above, this one is built on TaskDocstoreditRepository; the parameter
     * name docstoreditRepository here refers to that task repository.
     */
    @Provides
    @PerScreen
    fun provideTaskDocstoreditDocDataGoodsTagsUseCase(docstoreditRepository: TaskDocstoreditRepository): TaskDocstoreditDocDataGoodsTagsUseCase
            = TaskDocstoreditDocDataGoodsTagsUseCase(docstoreditRepository)

    /**
     * Rest lookups go through their own CheckRestRepository rather than the docstoredit
     * repositories.
     */
    @Provides
    @PerScreen
    fun provideCheckRestUseCase(checkRestRepository: CheckRestRepository): CheckRestUseCase
            = CheckRestUseCase(checkRestRepository)

    /**
     * Passes the ten scoped use cases positionally in constructor order; since each type is
     * distinct, a reordering fails at compile time. Being PerScreen, every injection point in the
     * same component gets this one presenter.
     */
    @Provides
    @PerScreen
    fun providePresenter(useCase: DocstoreditUseCase,
                         docstoreditContractorsUseCase: DocstoreditContractorsUseCase,
                         docstoreditCurrenciesUseCase: DocstoreditCurrenciesUseCase,
                         docstoreditGoodsWarehouseUseCase: DocstoreditGoodsWarehouseUseCase,
                         docstoreditInsertDocumentUseCase: DocstoreditInsertDocumentUseCase,
                         docstoreditUpdateDocumentUseCase: DocstoreditUpdateDocumentUseCase,
                         docstoreditSaveDocDataUseCase: DocstoreditSaveDocDataUseCase,
                         docstoreditSaveDocTagsUseCase: DocstoreditSaveDocTagsUseCase,
                         docstoreditDocDataGoodsTagsUseCase: TaskDocstoreditDocDataGoodsTagsUseCase,
                         checkRestUseCase: CheckRestUseCase
    )
            = TaskDocstoreditPresenter(
            useCase,
            docstoreditContractorsUseCase,
            docstoreditCurrenciesUseCase,
            docstoreditGoodsWarehouseUseCase,
            docstoreditInsertDocumentUseCase,
            docstoreditUpdateDocumentUseCase,
            docstoreditSaveDocDataUseCase,
            docstoreditSaveDocTagsUseCase,
            docstoreditDocDataGoodsTagsUseCase,
            checkRestUseCase)


    /**
     * Context comes from provideContext; DbAdapter is not provided by this module, so it has to be
     * exposed by the AppComponent dependency for the graph to compile.
     */
    @Provides
    @PerScreen
    fun provideDocstoreditRepository(dbAdapter: DbAdapter, context: Context): DocstoreditRepository
            = DocstoreditRepositoryImpl(dbAdapter, context)

    /**
     * Each repository is a separate instance built over the same DbAdapter binding and Context.
     */
    @Provides
    @PerScreen
    fun provideTaskDocstoreditRepository(dbAdapter: DbAdapter, context: Context): TaskDocstoreditRepository
            = TaskDocstoreditRepositoryImpl(dbAdapter, context)

    @Provides
    @PerScreen
    fun provideCheckRestRepository(dbAdapter: DbAdapter, context: Context): CheckRestRepository
            = CheckRestRepositoryImpl(dbAdapter, context)
}
