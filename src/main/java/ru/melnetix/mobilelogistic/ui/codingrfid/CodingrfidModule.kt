/*
 * Wires the coding screen. A CodingrfidRepositoryImpl is built from DbAdapter and the application
 * context, four use cases are each built on that one repository, and the presenter receives all
 * four. The repository, use cases and presenter are PerScreen, so each is a single instance within
 * one component. The context, RfidAccess and BarcodeAccess providers are unscoped and return
 * objects already held on LogisticApp instead of creating new ones.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.CodingrfidRepositoryImpl
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.repository.CodingrfidRepository
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGetCompanyPrefixUseCase
import ru.melnetix.domain.usecases.codingrfid.CodingrfidIsGoodsUnknownUseCase
import ru.melnetix.domain.usecases.codingrfid.CodingrfidSetBarCodeUseCase
import ru.melnetix.domain.usecases.codingrfid.CodingrfidUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

/**
 *    Проект            mobilelogistic
 *    файл              CodingrfidModule
 */
@Module
class CodingrfidModule {

    /**
     * Although unscoped, it returns the same application instance on every call.
     */
    @Provides
    fun provideContext(): Context = LogisticApp.instance

    /**
     * Hands out the reader object stored on LogisticApp, so every consumer gets the same
     * RfidAccess.
     */
    @Provides
    fun provideRfidAccess(): RfidAccess = LogisticApp.rfidReader

    /**
     * Like the reader, the scanner object stored on LogisticApp is shared by every consumer.
     */
    @Provides
    fun provideBarcodeAccess(): BarcodeAccess = LogisticApp.barcodeScanner

    /**
     * One repository per component, and the four use cases below all share it.
     */
    @PerScreen
    @Provides
    fun provideCodingrfidRepository(dbAdapter: DbAdapter, context: Context): CodingrfidRepository =
            CodingrfidRepositoryImpl(dbAdapter, context)

    @PerScreen
    @Provides
    fun provideCodingrfidUseCase(repository: CodingrfidRepository): CodingrfidUseCase = CodingrfidUseCase(repository)

    @PerScreen
    @Provides
    fun provideCodingrfidSetBarCodeUseCase(repository: CodingrfidRepository): CodingrfidSetBarCodeUseCase =
            CodingrfidSetBarCodeUseCase(repository)

    @PerScreen
    @Provides
    fun provideCodingrfidIsGoodsUnknownUseCase(repository: CodingrfidRepository): CodingrfidIsGoodsUnknownUseCase =
            CodingrfidIsGoodsUnknownUseCase(repository)

    @PerScreen
    @Provides
    fun provideCodingrfidIsGetCompanyPrefixUseCase(repository: CodingrfidRepository): CodingrfidIsGetCompanyPrefixUseCase =
            CodingrfidIsGetCompanyPrefixUseCase(repository)

    /**
     * Calls the constructor by hand with the arguments in its declared order. The use cases passed
     * in are the PerScreen instances provided above.
     */
    @PerScreen
    @Provides
    fun providePresenter(useCase: CodingrfidUseCase, codingrfidSetBarCodeUseCase:CodingrfidSetBarCodeUseCase,
                         codingrfidIsGoodsUnknownUseCase: CodingrfidIsGoodsUnknownUseCase,
                         codingrfidIsGetCompanyPrefixUseCase:CodingrfidIsGetCompanyPrefixUseCase): CodingrfidPresenter =
            CodingrfidPresenter(useCase,codingrfidSetBarCodeUseCase,codingrfidIsGoodsUnknownUseCase,codingrfidIsGetCompanyPrefixUseCase)
}
