/*
 * Produces an InventoryLoadSavedDocumentUseCase by pulling the repository from its provider and
 * passing it to InventoryModule.provideInventoryLoadSavedDocumentUseCase. The factory stores
 * nothing but the module and the provider. Any reuse of the repository or the use case comes from
 * the DoubleCheck wrappers that DaggerInventoryComponent puts around those providers.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventoryRepository;
import ru.melnetix.domain.usecases.inventory.InventoryLoadSavedDocumentUseCase;

public final class InventoryModule_ProvideInventoryLoadSavedDocumentUseCaseFactory implements Factory<InventoryLoadSavedDocumentUseCase> {
  private final InventoryModule module;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public InventoryModule_ProvideInventoryLoadSavedDocumentUseCaseFactory(
      InventoryModule module,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.module = module;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public InventoryLoadSavedDocumentUseCase get() {
    // Each call resolves the repository anew through the provider. With the inventory component's
    // cached repository provider, repeated calls still see the same repository instance.
    return provideInventoryLoadSavedDocumentUseCase(module, inventoryRepositoryProvider.get());
  }

  public static InventoryModule_ProvideInventoryLoadSavedDocumentUseCaseFactory create(
      InventoryModule module,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new InventoryModule_ProvideInventoryLoadSavedDocumentUseCaseFactory(module, inventoryRepositoryProvider);
  }

  public static InventoryLoadSavedDocumentUseCase provideInventoryLoadSavedDocumentUseCase(
      InventoryModule instance, InventoryRepository inventoryRepository) {
    // A null use case from the module is rejected with NullPointerException, so a presenter built
    // from it never receives null.
    return Preconditions.checkNotNull(
        instance.provideInventoryLoadSavedDocumentUseCase(inventoryRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
