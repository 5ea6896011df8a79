/*
 * Supplies the inventorynew screen's object graph for InventorynewComponent. The repository is
 * built from AppComponent's DbAdapter and the application context, each of the three use cases
 * wraps that repository, and the presenter receives all three use cases. Bindings marked PerScreen
 * are created once per component, so the presenter and use cases share a single repository
 * instance.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.melnetix.data.dao.DbAdapter
import ru.melnetix.data.repository.InventorynewRepositoryImpl
import ru.melnetix.domain.repository.InventorynewRepository
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetGoodsWarehousesUseCase
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetWarehousesUseCase
import ru.melnetix.domain.usecases.inventorynew.InventorynewUseCase
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.di.PerScreen

@Module
class InventorynewModule {
    /**
     * Unscoped, so each injection point reads LogisticApp.instance again.
     */
    @Provides
    fun provideContext(): Context {
        return LogisticApp.instance
    }

    @PerScreen
    @Provides
    fun provideInventorynewUseCase(repository: InventorynewRepository): InventorynewUseCase {
        return InventorynewUseCase(repository)
    }

    @PerScreen
    @Provides
    fun provideInventorynewGetWarehousesUseCase(repository: InventorynewRepository): InventorynewGetWarehousesUseCase {
        return InventorynewGetWarehousesUseCase(repository)
    }

    @PerScreen
    @Provides
    fun provideInventorynewGetGoodsWarehousesUseCase(repository: InventorynewRepository): InventorynewGetGoodsWarehousesUseCase {
        return InventorynewGetGoodsWarehousesUseCase(repository)
    }

    @PerScreen
    @Provides
    fun providePresenter(useCase: InventorynewUseCase,
                         inventorynewGetWarehousesUseCase: InventorynewGetWarehousesUseCase,
                         inventorynewGetGoodsWarehousesUseCase: InventorynewGetGoodsWarehousesUseCase): InventorynewPresenter {
        return InventorynewPresenter(
                useCase,
                inventorynewGetWarehousesUseCase,
                inventorynewGetGoodsWarehousesUseCase)
    }

    @PerScreen
    @Provides
    fun provideInventorynewRepository(dbAdapter: DbAdapter, context: Context): InventorynewRepository = InventorynewRepositoryImpl(dbAdapter, context)

}
