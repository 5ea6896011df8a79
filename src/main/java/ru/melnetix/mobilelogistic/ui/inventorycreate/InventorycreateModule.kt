/*
 * Wires the inventory-creation screen for Dagger. One repository, built from a DbAdapter and a
 * Context, feeds eight use-case providers, and those in turn feed the presenter. The Context and
 * the device readers come from static fields on LogisticApp, so their providers hand back existing
 * application objects instead of building new ones. Everything marked @PerScreen is created once
 * per component of that scope, so within one screen the presenter and all its use cases share a
 * single repository instance.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.InventorycreateRepositoryImpl
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.repository.InventorycreateRepository
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateDocDataGoodsTagsUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateGoodsWarehouseUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateInsertDocumentUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocDataUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocTagsUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocumentUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUpdateDocumentUseCase
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class InventorycreateModule {

    /**
     * This provider is unscoped, but every call returns the object held in LogisticApp.instance,
     * so the repository always receives that application-level value.
     */
    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance
    }

    /**
     * Hands out whatever reader LogisticApp currently holds rather than creating one, so this
     * screen and the rest of the app use the same object.
     */
    @Provides
    fun provideRfidAccess(): RfidAccess {

        return LogisticApp.rfidReader
    }

    /**
     * Works the same way as the RFID provider: the scanner comes from LogisticApp and is not
     * created here.
     */
    @Provides
    fun provideBarcodeAccess(): BarcodeAccess {

        return LogisticApp.barcodeScanner
    }

    /**
     * Every use-case provider takes the scoped repository, so all eight wrap the same
     * InventorycreateRepository instance within one screen scope.
     */
    @Provides
    @PerScreen
    fun provideInventorycreateUseCase(repository: InventorycreateRepository): InventorycreateUseCase {
        return InventorycreateUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideInventorycreateGoodsWarehouseUseCase(repository: InventorycreateRepository): InventorycreateGoodsWarehouseUseCase {
        return InventorycreateGoodsWarehouseUseCase(repository)
    }
    @Provides
    @PerScreen
    fun provideInventorycreateSaveDocumentUseCase(repository: InventorycreateRepository): InventorycreateSaveDocumentUseCase {
        return InventorycreateSaveDocumentUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideInventorycreateSaveDocDataUseCase(repository: InventorycreateRepository): InventorycreateSaveDocDataUseCase {
        return InventorycreateSaveDocDataUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideInventorycreateSaveDocTagsUseCase(repository: InventorycreateRepository): InventorycreateSaveDocTagsUseCase {
        return InventorycreateSaveDocTagsUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideInventorycreateDocDataGoodsTagsUseCase(repository: InventorycreateRepository): InventorycreateDocDataGoodsTagsUseCase {
        return InventorycreateDocDataGoodsTagsUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideInventorycreateUpdateDocumentUseCase(repository: InventorycreateRepository): InventorycreateUpdateDocumentUseCase {
        return InventorycreateUpdateDocumentUseCase(repository)
    }

    @Provides
    @PerScreen
    fun provideInventorycreateInsertDocumentUseCase(repository: InventorycreateRepository): InventorycreateInsertDocumentUseCase {
        return InventorycreateInsertDocumentUseCase(repository)
    }

    /**
     * Gathers all eight use cases and passes them by position, so this order must follow the
     * InventorycreatePresenter constructor. Adding a use case means adding a provider above and a
     * parameter here.
     */
    @Provides
    @PerScreen
    fun providePresenter(
        useCase: InventorycreateUseCase,
        inventorycreateGoodsWarehouseUseCase: InventorycreateGoodsWarehouseUseCase,
        inventorycreateSaveDocumentUseCase: InventorycreateSaveDocumentUseCase,
        inventorycreateSaveDocDataUseCase: InventorycreateSaveDocDataUseCase,
        inventorycreateSaveDocTagsUseCase: InventorycreateSaveDocTagsUseCase,
        inventorycreateDocDataGoodsTagsUseCase: InventorycreateDocDataGoodsTagsUseCase,
        inventorycreateUpdateDocumentUseCase: InventorycreateUpdateDocumentUseCase,
        inventorycreateInsertDocumentUseCase: InventorycreateInsertDocumentUseCase
        ): InventorycreatePresenter {
        return InventorycreatePresenter(
            useCase,
            inventorycreateGoodsWarehouseUseCase,
            inventorycreateSaveDocumentUseCase,
            inventorycreateSaveDocDataUseCase,
            inventorycreateSaveDocTagsUseCase,
            inventorycreateDocDataGoodsTagsUseCase,
            inventorycreateUpdateDocumentUseCase,
            inventorycreateInsertDocumentUseCase
        )
    }

    /**
     * Scoped so that one InventorycreateRepositoryImpl exists per screen. DbAdapter has no
     * provider in this module, so the component has to supply it from elsewhere; the Context comes
     * from provideContext above.
     */
    @Provides
    @PerScreen
    fun provideInventorycreateRepository(
            dbAdapter: DbAdapter,
            context: Context
    ): InventorycreateRepository {
        return InventorycreateRepositoryImpl(
                dbAdapter,
                context
        )
    }
}
