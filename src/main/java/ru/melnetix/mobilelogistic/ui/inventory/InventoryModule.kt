/*
 * Tells Dagger how to build the inventory screen's objects: a repository backed by the database
 * adapter and a context, three use cases that all share that repository, and a presenter that
 * combines them. Every provider except the context is scoped to PerScreen, so one component
 * instance hands out a single repository, one set of use cases and one presenter. The DbAdapter is
 * not provided here and must come from outside this module.
 */
package ru.melnetix.mobilelogistic.ui.inventory

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.InventoryRepositoryImpl
import ru.melnetix.domain.repository.InventoryRepository
import ru.melnetix.domain.usecases.inventory.InventoryDeleteDocUseCase
import ru.melnetix.domain.usecases.inventory.InventoryLoadSavedDocumentUseCase
import ru.melnetix.domain.usecases.inventory.InventoryUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class InventoryModule {

    /**
     * Supplies the application instance rather than an activity, and is not scoped.
     */
    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance
    }

    @Provides
    @PerScreen
    fun provideInventoryUseCase(inventoryRepository: InventoryRepository): InventoryUseCase {
        return InventoryUseCase(inventoryRepository)
    }

    @Provides
    @PerScreen
    fun provideInventoryLoadSavedDocumentUseCase(inventoryRepository: InventoryRepository): InventoryLoadSavedDocumentUseCase {
        return InventoryLoadSavedDocumentUseCase(inventoryRepository)
    }

    @Provides
    @PerScreen
    fun provideInventoryDeleteDocUseCase(inventoryRepository: InventoryRepository): InventoryDeleteDocUseCase {
        return InventoryDeleteDocUseCase(inventoryRepository)
    }

    /**
     * The use cases are scoped, so the presenter gets the same instances as any other injection in
     * this component.
     */
    @Provides
    @PerScreen
    fun providePresenter(inventoryUseCase: InventoryUseCase, inventoryLoadSavedDocumentUseCase: InventoryLoadSavedDocumentUseCase, inventoryDeleteDocUseCase: InventoryDeleteDocUseCase): InventoryPresenter {
        return InventoryPresenter(
            inventoryUseCase,
            inventoryLoadSavedDocumentUseCase,
            inventoryDeleteDocUseCase
        )
    }

    @Provides
    @PerScreen
    fun provideInventoryRepository(dbAdapter: DbAdapter, context: Context): InventoryRepository {
        return InventoryRepositoryImpl(
            dbAdapter,
            context
        )
    }

}
