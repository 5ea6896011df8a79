/*
 * Builds the inventory-creation presenter by resolving eight use-case providers and handing the
 * results, together with InventorycreateModule, to the module's providePresenter. Construction and
 * create() only store the module and the providers; no use case is requested until get() runs. The
 * static providePresenter is the single route to the module method, used both by get() and by
 * callers that already hold the use cases, and it rejects a null presenter.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.inventorycreate.InventorycreateDocDataGoodsTagsUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateGoodsWarehouseUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateInsertDocumentUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocDataUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocTagsUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateSaveDocumentUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUpdateDocumentUseCase;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateUseCase;

/**
 * Yields InventorycreatePresenter from the module, given its eight use cases. The factory keeps no
 * presenter itself, so the single presenter per component comes only from the DoubleCheck wrapper.
 */
public final class InventorycreateModule_ProvidePresenterFactory implements Factory<InventorycreatePresenter> {
  /**
   * The module whose providePresenter does the construction; the same instance serves every get().
   */
  private final InventorycreateModule module;

  /**
   * The general InventorycreateUseCase comes first in all four argument lists, ahead of the seven
   * more specific use cases.
   */
  private final Provider<InventorycreateUseCase> useCaseProvider;

  private final Provider<InventorycreateGoodsWarehouseUseCase> inventorycreateGoodsWarehouseUseCaseProvider;

  private final Provider<InventorycreateSaveDocumentUseCase> inventorycreateSaveDocumentUseCaseProvider;

  private final Provider<InventorycreateSaveDocDataUseCase> inventorycreateSaveDocDataUseCaseProvider;

  private final Provider<InventorycreateSaveDocTagsUseCase> inventorycreateSaveDocTagsUseCaseProvider;

  private final Provider<InventorycreateDocDataGoodsTagsUseCase> inventorycreateDocDataGoodsTagsUseCaseProvider;

  private final Provider<InventorycreateUpdateDocumentUseCase> inventorycreateUpdateDocumentUseCaseProvider;

  /**
   * Last of the eight providers. Each type occurs only once in these lists, so a misplaced
   * argument fails to compile rather than wiring the wrong use case.
   */
  private final Provider<InventorycreateInsertDocumentUseCase> inventorycreateInsertDocumentUseCaseProvider;

  /**
   * None of the nine references is checked for null. A null provider surfaces only as a
   * NullPointerException on the first get(), and a null module only inside providePresenter.
   */
  public InventorycreateModule_ProvidePresenterFactory(InventorycreateModule module,
      Provider<InventorycreateUseCase> useCaseProvider,
      Provider<InventorycreateGoodsWarehouseUseCase> inventorycreateGoodsWarehouseUseCaseProvider,
      Provider<InventorycreateSaveDocumentUseCase> inventorycreateSaveDocumentUseCaseProvider,
      Provider<InventorycreateSaveDocDataUseCase> inventorycreateSaveDocDataUseCaseProvider,
      Provider<InventorycreateSaveDocTagsUseCase> inventorycreateSaveDocTagsUseCaseProvider,
      Provider<InventorycreateDocDataGoodsTagsUseCase> inventorycreateDocDataGoodsTagsUseCaseProvider,
      Provider<InventorycreateUpdateDocumentUseCase> inventorycreateUpdateDocumentUseCaseProvider,
      Provider<InventorycreateInsertDocumentUseCase> inventorycreateInsertDocumentUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.inventorycreateGoodsWarehouseUseCaseProvider = inventorycreateGoodsWarehouseUseCaseProvider;
    this.inventorycreateSaveDocumentUseCaseProvider = inventorycreateSaveDocumentUseCaseProvider;
    this.inventorycreateSaveDocDataUseCaseProvider = inventorycreateSaveDocDataUseCaseProvider;
    this.inventorycreateSaveDocTagsUseCaseProvider = inventorycreateSaveDocTagsUseCaseProvider;
    this.inventorycreateDocDataGoodsTagsUseCaseProvider = inventorycreateDocDataGoodsTagsUseCaseProvider;
    this.inventorycreateUpdateDocumentUseCaseProvider = inventorycreateUpdateDocumentUseCaseProvider;
    this.inventorycreateInsertDocumentUseCaseProvider = inventorycreateInsertDocumentUseCaseProvider;
  }

  /**
   * Each provider is asked once per call, in the order of the module method's parameters.
   */
  @Override
  public InventorycreatePresenter get() {
    // Arguments are evaluated left to right. If one provider throws, the providers after it are
    // not asked and no presenter is built.
    return providePresenter(module, useCaseProvider.get(), inventorycreateGoodsWarehouseUseCaseProvider.get(), inventorycreateSaveDocumentUseCaseProvider.get(), inventorycreateSaveDocDataUseCaseProvider.get(), inventorycreateSaveDocTagsUseCaseProvider.get(), inventorycreateDocDataGoodsTagsUseCaseProvider.get(), inventorycreateUpdateDocumentUseCaseProvider.get(), inventorycreateInsertDocumentUseCaseProvider.get());
  }

  /**
   * Takes the same nine arguments in the same order as the constructor and adds nothing beyond the
   * allocation.
   */
  public static InventorycreateModule_ProvidePresenterFactory create(InventorycreateModule module,
      Provider<InventorycreateUseCase> useCaseProvider,
      Provider<InventorycreateGoodsWarehouseUseCase> inventorycreateGoodsWarehouseUseCaseProvider,
      Provider<InventorycreateSaveDocumentUseCase> inventorycreateSaveDocumentUseCaseProvider,
      Provider<InventorycreateSaveDocDataUseCase> inventorycreateSaveDocDataUseCaseProvider,
      Provider<InventorycreateSaveDocTagsUseCase> inventorycreateSaveDocTagsUseCaseProvider,
      Provider<InventorycreateDocDataGoodsTagsUseCase> inventorycreateDocDataGoodsTagsUseCaseProvider,
      Provider<InventorycreateUpdateDocumentUseCase> inventorycreateUpdateDocumentUseCaseProvider,
      Provider<InventorycreateInsertDocumentUseCase> inventorycreateInsertDocumentUseCaseProvider) {
    return new InventorycreateModule_ProvidePresenterFactory(module, useCaseProvider, inventorycreateGoodsWarehouseUseCaseProvider, inventorycreateSaveDocumentUseCaseProvider, inventorycreateSaveDocDataUseCaseProvider, inventorycreateSaveDocTagsUseCaseProvider, inventorycreateDocDataGoodsTagsUseCaseProvider, inventorycreateUpdateDocumentUseCaseProvider, inventorycreateInsertDocumentUseCaseProvider);
  }

  /**
   * Takes ready use cases, so a presenter can be built without any providers; the module is called
   * exactly once per invocation.
   */
  public static InventorycreatePresenter providePresenter(InventorycreateModule instance,
      InventorycreateUseCase useCase,
      InventorycreateGoodsWarehouseUseCase inventorycreateGoodsWarehouseUseCase,
      InventorycreateSaveDocumentUseCase inventorycreateSaveDocumentUseCase,
      InventorycreateSaveDocDataUseCase inventorycreateSaveDocDataUseCase,
      InventorycreateSaveDocTagsUseCase inventorycreateSaveDocTagsUseCase,
      InventorycreateDocDataGoodsTagsUseCase inventorycreateDocDataGoodsTagsUseCase,
      InventorycreateUpdateDocumentUseCase inventorycreateUpdateDocumentUseCase,
      InventorycreateInsertDocumentUseCase inventorycreateInsertDocumentUseCase) {
    // A null from the module becomes a NullPointerException carrying the message below; any other
    // result is returned unchanged.
    return Preconditions.checkNotNull(
        instance.providePresenter(useCase, inventorycreateGoodsWarehouseUseCase, inventorycreateSaveDocumentUseCase, inventorycreateSaveDocDataUseCase, inventorycreateSaveDocTagsUseCase, inventorycreateDocDataGoodsTagsUseCase, inventorycreateUpdateDocumentUseCase, inventorycreateInsertDocumentUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
