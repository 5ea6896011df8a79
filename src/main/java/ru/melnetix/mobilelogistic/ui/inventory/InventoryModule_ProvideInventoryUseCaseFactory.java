/*
 * Builds the main InventoryUseCase by fetching the repository from its provider and passing it to
 * InventoryModule.provideInventoryUseCase. The factory caches nothing itself. In
 * DaggerInventoryComponent it is wrapped in DoubleCheck, and its repository provider is cached, so
 * one use case built on the shared repository serves the presenter.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventoryRepository;
import ru.melnetix.domain.usecases.inventory.InventoryUseCase;

public final class InventoryModule_ProvideInventoryUseCaseFactory implements Factory<InventoryUseCase> {
    private final InventoryModule module;

    private final Provider<InventoryRepository> inventoryRepositoryProvider;

    public InventoryModule_ProvideInventoryUseCaseFactory(
            InventoryModule module,
            Provider<InventoryRepository> inventoryRepositoryProvider) {
        this.module = module;
        this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    }

    @Override
    public InventoryUseCase get() {
        // The repository provider is called on every get(). Only the caching done by the component
        // keeps the repository shared.
        return provideInventoryUseCase(module, inventoryRepositoryProvider.get());
    }

    public static InventoryModule_ProvideInventoryUseCaseFactory create(InventoryModule module,
                                                                        Provider<InventoryRepository> inventoryRepositoryProvider) {
        return new InventoryModule_ProvideInventoryUseCaseFactory(module, inventoryRepositoryProvider);
    }

    public static InventoryUseCase provideInventoryUseCase(InventoryModule instance,
                                                           InventoryRepository inventoryRepository) {
        // If the module method returns null, this throws NullPointerException with the given
        // message instead of returning it.
        return Preconditions.checkNotNull(instance.provideInventoryUseCase(inventoryRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
