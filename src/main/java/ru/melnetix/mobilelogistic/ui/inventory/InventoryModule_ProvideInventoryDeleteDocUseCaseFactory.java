/*
 * Produces an InventoryDeleteDocUseCase by resolving the repository from its provider and passing
 * it to InventoryModule.provideInventoryDeleteDocUseCase. The factory holds only the module and
 * that provider. In DaggerInventoryComponent the repository provider is cached, so this use case
 * shares its repository with the other two inventory use cases, and the component also caches this
 * factory's result.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventoryRepository;
import ru.melnetix.domain.usecases.inventory.InventoryDeleteDocUseCase;

public final class InventoryModule_ProvideInventoryDeleteDocUseCaseFactory implements Factory<InventoryDeleteDocUseCase> {
  private final InventoryModule module;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public InventoryModule_ProvideInventoryDeleteDocUseCaseFactory(
      InventoryModule module,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.module = module;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public InventoryDeleteDocUseCase get() {
    // The repository is fetched before the module method runs, so on the first request this call
    // is what creates the repository.
    return provideInventoryDeleteDocUseCase(module, inventoryRepositoryProvider.get());
  }

  public static InventoryModule_ProvideInventoryDeleteDocUseCaseFactory create(InventoryModule module,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new InventoryModule_ProvideInventoryDeleteDocUseCaseFactory(module, inventoryRepositoryProvider);
  }

  public static InventoryDeleteDocUseCase provideInventoryDeleteDocUseCase(InventoryModule instance,
      InventoryRepository inventoryRepository) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // passing null to the presenter.
    return Preconditions.checkNotNull(instance.provideInventoryDeleteDocUseCase(inventoryRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
