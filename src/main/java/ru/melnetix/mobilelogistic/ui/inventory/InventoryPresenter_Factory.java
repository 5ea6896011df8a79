/*
 * Creates InventoryPresenter through its constructor rather than through a module method,
 * requesting the three use cases from their providers on every get(). The static newInstance lets
 * a caller that already holds the use cases build a presenter without a factory object.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.inventory.InventoryDeleteDocUseCase;
import ru.melnetix.domain.usecases.inventory.InventoryLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.inventory.InventoryUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryPresenter_Factory implements Factory<InventoryPresenter> {
  // Supplies the first constructor argument; the next two providers feed the second and third
  // arguments in that order.
  private final Provider<InventoryUseCase> useCaseProvider;

  private final Provider<InventoryLoadSavedDocumentUseCase> inventoryLoadSavedDocumentUseCaseProvider;

  private final Provider<InventoryDeleteDocUseCase> inventoryDeleteDocUseCaseProvider;

  public InventoryPresenter_Factory(Provider<InventoryUseCase> useCaseProvider,
      Provider<InventoryLoadSavedDocumentUseCase> inventoryLoadSavedDocumentUseCaseProvider,
      Provider<InventoryDeleteDocUseCase> inventoryDeleteDocUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.inventoryLoadSavedDocumentUseCaseProvider = inventoryLoadSavedDocumentUseCaseProvider;
    this.inventoryDeleteDocUseCaseProvider = inventoryDeleteDocUseCaseProvider;
  }

  @Override
  public InventoryPresenter get() {
    // Nothing is cached here, so two calls return two distinct presenters, each built from freshly
    // requested dependencies.
    return newInstance(useCaseProvider.get(), inventoryLoadSavedDocumentUseCaseProvider.get(), inventoryDeleteDocUseCaseProvider.get());
  }

  public static InventoryPresenter_Factory create(Provider<InventoryUseCase> useCaseProvider,
      Provider<InventoryLoadSavedDocumentUseCase> inventoryLoadSavedDocumentUseCaseProvider,
      Provider<InventoryDeleteDocUseCase> inventoryDeleteDocUseCaseProvider) {
    return new InventoryPresenter_Factory(useCaseProvider, inventoryLoadSavedDocumentUseCaseProvider, inventoryDeleteDocUseCaseProvider);
  }

  public static InventoryPresenter newInstance(InventoryUseCase useCase,
      InventoryLoadSavedDocumentUseCase inventoryLoadSavedDocumentUseCase,
      InventoryDeleteDocUseCase inventoryDeleteDocUseCase) {
    // Argument order must match the InventoryPresenter constructor: the main use case, then the
    // saved-document loader, then the document deleter.
    return new InventoryPresenter(useCase, inventoryLoadSavedDocumentUseCase, inventoryDeleteDocUseCase);
  }
}
