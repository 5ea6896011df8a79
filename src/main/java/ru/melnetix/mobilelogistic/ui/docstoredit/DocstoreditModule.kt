/*
 * Wires the document-editing screen for Dagger. The presenter is built from nine docstoredit use
 * cases plus a rest-check use case. Each use case is built around a repository, and both
 * repositories are built from a DbAdapter and an application Context. The Context, the RFID reader
 * and the barcode scanner are read straight from LogisticApp properties rather than constructed
 * here. Every use case, both repositories and the presenter carry @PerScreen, so within one
 * component of that scope each is created once and shared, and all nine docstoredit use cases
 * receive the same DocstoreditRepositoryImpl instance.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.CheckRestRepositoryImpl
import ru.melnetix.data.repository.DocstoreditRepositoryImpl
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.repository.CheckRestRepository
import ru.melnetix.domain.repository.DocstoreditRepository
import ru.melnetix.domain.usecases.CheckRestUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditContractorsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditCurrenciesUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditDocDataGoodsTagsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditGoodsWarehouseUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditInsertDocumentUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocDataUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditSaveDocTagsUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUpdateDocumentUseCase
import ru.melnetix.domain.usecases.docstoredit.DocstoreditUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

/**
 * The module holds no fields, so every provider's result depends only on its parameters and on the
 * LogisticApp properties it reads.
 */
@Module
class DocstoreditModule {

    /**
     * Unscoped, so Dagger calls this on each request and returns whatever LogisticApp.instance
     * holds at that moment; the cast to Context is checked at runtime.
     */
    @Provides
    fun provideContext(): Context = LogisticApp.instance as Context

    /**
     * Unscoped like the Context provider, so each injection reads LogisticApp.rfidReader again,
     * and objects injected earlier keep the reader they were given.
     */
    @Provides
    fun provideRfidAccess(): RfidAccess = LogisticApp.rfidReader

    /**
     * Same unscoped pattern as the RFID provider, so each injection reads
     * LogisticApp.barcodeScanner afresh.
     */
    @Provides
    fun provideBarcodeAccess(): BarcodeAccess = LogisticApp.barcodeScanner

    /**
     * Scoped, so the presenter and any other consumer in the screen component share one instance,
     * built on the scoped repository from provideDocstoreditRepository.
     */
    @Provides
    @PerScreen
    fun provideDocstoreditUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditUseCase = DocstoreditUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditContractorsUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditContractorsUseCase = DocstoreditContractorsUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditCurrenciesUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditCurrenciesUseCase = DocstoreditCurrenciesUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditGoodsWarehouseUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditGoodsWarehouseUseCase = DocstoreditGoodsWarehouseUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditInsertDocumentUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditInsertDocumentUseCase = DocstoreditInsertDocumentUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditUpdateDocumentUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditUpdateDocumentUseCase = DocstoreditUpdateDocumentUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditSaveDocDataUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditSaveDocDataUseCase = DocstoreditSaveDocDataUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditSaveDocTagsUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditSaveDocTagsUseCase = DocstoreditSaveDocTagsUseCase(docstoreditRepository)

    @Provides
    @PerScreen
    fun provideDocstoreditDocDataGoodsTagsUseCase(docstoreditRepository: DocstoreditRepository): DocstoreditDocDataGoodsTagsUseCase = DocstoreditDocDataGoodsTagsUseCase(docstoreditRepository)

    /**
     * This use case is built on the separate CheckRestRepository, not DocstoreditRepository, and
     * the presenter reaches it only through getRestCount.
     */
    @Provides
    @PerScreen
    fun provideCheckRestUseCase(checkRestRepository: CheckRestRepository): CheckRestUseCase = CheckRestUseCase(checkRestRepository)

    /**
     * Dagger resolves each argument through the scoped providers above, so the presenter holds the
     * same use case instances as any other consumer in this scope. The parameter types are all
     * distinct, so passing them in the wrong order fails to compile rather than miswiring.
     */
    @Provides
    @PerScreen
    fun providePresenter(docstoreditUseCase: DocstoreditUseCase,
                         docstoreditContractorsUseCase: DocstoreditContractorsUseCase,
                         docstoreditCurrenciesUseCase: DocstoreditCurrenciesUseCase,
                         docstoreditGoodsWarehouseUseCase: DocstoreditGoodsWarehouseUseCase,
                         docstoreditInsertDocumentUseCase: DocstoreditInsertDocumentUseCase,
                         docstoreditUpdateDocumentUseCase: DocstoreditUpdateDocumentUseCase,
                         docstoreditSaveDocDataUseCase: DocstoreditSaveDocDataUseCase,
                         docstoreditSaveDocTagsUseCase: DocstoreditSaveDocTagsUseCase,
                         docstoreditDocDataGoodsTagsUseCase: DocstoreditDocDataGoodsTagsUseCase,
                         checkRestUseCase: CheckRestUseCase
    )
            : DocstoreditPresenter = DocstoreditPresenter(docstoreditUseCase, docstoreditContractorsUseCase, docstoreditCurrenciesUseCase, docstoreditGoodsWarehouseUseCase, docstoreditInsertDocumentUseCase, docstoreditUpdateDocumentUseCase, docstoreditSaveDocDataUseCase, docstoreditSaveDocTagsUseCase, docstoreditDocDataGoodsTagsUseCase, checkRestUseCase)

    /**
     * The scope yields one DocstoreditRepositoryImpl per screen component, which is the instance
     * shared by all nine docstoredit use cases. It receives the Context from provideContext and a
     * DbAdapter resolved from the component graph.
     */
    @Provides
    @PerScreen
    fun provideDocstoreditRepository(dbAdapter: DbAdapter, context: Context): DocstoreditRepository = DocstoreditRepositoryImpl(dbAdapter, context)

    /**
     * This repository is scoped independently of the docstoredit one, so the two are distinct
     * objects even though both take the same DbAdapter and Context.
     */
    @Provides
    @PerScreen
    fun provideCheckRestRepository(dbAdapter: DbAdapter, context: Context): CheckRestRepository = CheckRestRepositoryImpl(dbAdapter, context)

}
