/*
 * Builds an InventoryPresenter for Dagger by taking the three inventory use cases from their
 * providers and passing them to InventoryModule.providePresenter. The instance path through get()
 * and the static providePresenter path end in the same module call. Both paths reject a null
 * result, so a module that returns null fails at the point of injection and never reaches a view.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.inventory.InventoryDeleteDocUseCase;
import ru.melnetix.domain.usecases.inventory.InventoryLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.inventory.InventoryUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryModule_ProvidePresenterFactory implements Factory<InventoryPresenter> {
  // Module whose providePresenter method does the construction; every get() call reuses this same
  // module instance.
  private final InventoryModule module;

  private final Provider<InventoryUseCase> inventoryUseCaseProvider;

  private final Provider<InventoryLoadSavedDocumentUseCase> inventoryLoadSavedDocumentUseCaseProvider;

  private final Provider<InventoryDeleteDocUseCase> inventoryDeleteDocUseCaseProvider;

  public InventoryModule_ProvidePresenterFactory(InventoryModule module,
      Provider<InventoryUseCase> inventoryUseCaseProvider,
      Provider<InventoryLoadSavedDocumentUseCase> inventoryLoadSavedDocumentUseCaseProvider,
      Provider<InventoryDeleteDocUseCase> inventoryDeleteDocUseCaseProvider) {
    this.module = module;
    this.inventoryUseCaseProvider = inventoryUseCaseProvider;
    this.inventoryLoadSavedDocumentUseCaseProvider = inventoryLoadSavedDocumentUseCaseProvider;
    this.inventoryDeleteDocUseCaseProvider = inventoryDeleteDocUseCaseProvider;
  }

  @Override
  public InventoryPresenter get() {
    // Each call asks all three providers again, so this class does no caching of its own. Whether
    // use cases or presenters are shared depends on how the caller wraps the providers and this
    // factory.
    return providePresenter(module, inventoryUseCaseProvider.get(), inventoryLoadSavedDocumentUseCaseProvider.get(), inventoryDeleteDocUseCaseProvider.get());
  }

  public static InventoryModule_ProvidePresenterFactory create(InventoryModule module,
      Provider<InventoryUseCase> inventoryUseCaseProvider,
      Provider<InventoryLoadSavedDocumentUseCase> inventoryLoadSavedDocumentUseCaseProvider,
      Provider<InventoryDeleteDocUseCase> inventoryDeleteDocUseCaseProvider) {
    return new InventoryModule_ProvidePresenterFactory(module, inventoryUseCaseProvider, inventoryLoadSavedDocumentUseCaseProvider, inventoryDeleteDocUseCaseProvider);
  }

  public static InventoryPresenter providePresenter(InventoryModule instance,
      InventoryUseCase inventoryUseCase,
      InventoryLoadSavedDocumentUseCase inventoryLoadSavedDocumentUseCase,
      InventoryDeleteDocUseCase inventoryDeleteDocUseCase) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // null presenter is never injected.
    return Preconditions.checkNotNull(instance.providePresenter(inventoryUseCase, inventoryLoadSavedDocumentUseCase, inventoryDeleteDocUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
