/*
 * Builds InventorycreatePresenter objects for Dagger from eight use-case providers. The factory
 * holds only those providers. Each get call asks every provider again, so whether the presenter
 * receives shared or fresh use cases depends on how each provider is scoped. newInstance skips
 * providers entirely for callers that already hold the use cases. The argument order in get,
 * create and newInstance must match the presenter constructor. Every parameter has a distinct
 * type, so a reordering fails to compile instead of wiring the wrong use case.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;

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
 * Implements Dagger's Factory, so get is the single method a component calls when it needs a
 * presenter.
 */
public final class InventorycreatePresenter_Factory implements Factory<InventorycreatePresenter> {
  /**
   * Eight final provider fields, one per presenter constructor parameter. They are set once in the
   * constructor and never replaced, and the factory keeps no other state.
   */
  private final Provider<InventorycreateUseCase> inventorycreateUseCaseProvider;

  private final Provider<InventorycreateGoodsWarehouseUseCase> inventorycreateGoodsWarehouseUseCaseProvider;

  private final Provider<InventorycreateSaveDocumentUseCase> inventorycreateSaveDocumentUseCaseProvider;

  private final Provider<InventorycreateSaveDocDataUseCase> inventorycreateSaveDocDataUseCaseProvider;

  private final Provider<InventorycreateSaveDocTagsUseCase> inventorycreateSaveDocTagsUseCaseProvider;

  private final Provider<InventorycreateDocDataGoodsTagsUseCase> inventorycreateDocDataGoodsTagsUseCaseProvider;

  private final Provider<InventorycreateUpdateDocumentUseCase> inventorycreateUpdateDocumentUseCaseProvider;

  private final Provider<InventorycreateInsertDocumentUseCase> inventorycreateInsertDocumentUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is built until get runs. A null
   * provider is not rejected here and would only fail with a NullPointerException at get time.
   */
  public InventorycreatePresenter_Factory(
      Provider<InventorycreateUseCase> inventorycreateUseCaseProvider,
      Provider<InventorycreateGoodsWarehouseUseCase> inventorycreateGoodsWarehouseUseCaseProvider,
      Provider<InventorycreateSaveDocumentUseCase> inventorycreateSaveDocumentUseCaseProvider,
      Provider<InventorycreateSaveDocDataUseCase> inventorycreateSaveDocDataUseCaseProvider,
      Provider<InventorycreateSaveDocTagsUseCase> inventorycreateSaveDocTagsUseCaseProvider,
      Provider<InventorycreateDocDataGoodsTagsUseCase> inventorycreateDocDataGoodsTagsUseCaseProvider,
      Provider<InventorycreateUpdateDocumentUseCase> inventorycreateUpdateDocumentUseCaseProvider,
      Provider<InventorycreateInsertDocumentUseCase> inventorycreateInsertDocumentUseCaseProvider) {

      this.inventorycreateUseCaseProvider = inventorycreateUseCaseProvider;
      this.inventorycreateGoodsWarehouseUseCaseProvider = inventorycreateGoodsWarehouseUseCaseProvider;
      this.inventorycreateSaveDocumentUseCaseProvider = inventorycreateSaveDocumentUseCaseProvider;
      this.inventorycreateSaveDocDataUseCaseProvider = inventorycreateSaveDocDataUseCaseProvider;
      this.inventorycreateSaveDocTagsUseCaseProvider = inventorycreateSaveDocTagsUseCaseProvider;
      this.inventorycreateDocDataGoodsTagsUseCaseProvider = inventorycreateDocDataGoodsTagsUseCaseProvider;
      this.inventorycreateUpdateDocumentUseCaseProvider = inventorycreateUpdateDocumentUseCaseProvider;
      this.inventorycreateInsertDocumentUseCaseProvider = inventorycreateInsertDocumentUseCaseProvider;
  }

  /**
   * Each call resolves all eight providers left to right, as Java evaluates arguments, before the
   * constructor runs. If any provider throws, no presenter is created and the use cases already
   * fetched are simply dropped.
   */
  @Override
  public InventorycreatePresenter get() {
    // A new presenter is created on every call. For example, two get calls give two distinct
    // presenters, even if every provider returns the same use case objects both times.
    return new InventorycreatePresenter(
        inventorycreateUseCaseProvider.get(), 
        inventorycreateGoodsWarehouseUseCaseProvider.get(), 
        inventorycreateSaveDocumentUseCaseProvider.get(), 
        inventorycreateSaveDocDataUseCaseProvider.get(), 
        inventorycreateSaveDocTagsUseCaseProvider.get(), 
        inventorycreateDocDataGoodsTagsUseCaseProvider.get(), 
        inventorycreateUpdateDocumentUseCaseProvider.get(), 
        inventorycreateInsertDocumentUseCaseProvider.get());
  }

  /**
   * Returns a new factory holding exactly the given providers, with no validation and no caching;
   * it behaves the same as the public constructor.
   */
  public static InventorycreatePresenter_Factory create(
      Provider<InventorycreateUseCase> inventorycreateUseCaseProvider,
      Provider<InventorycreateGoodsWarehouseUseCase> inventorycreateGoodsWarehouseUseCaseProvider,
      Provider<InventorycreateSaveDocumentUseCase> inventorycreateSaveDocumentUseCaseProvider,
      Provider<InventorycreateSaveDocDataUseCase> inventorycreateSaveDocDataUseCaseProvider,
      Provider<InventorycreateSaveDocTagsUseCase> inventorycreateSaveDocTagsUseCaseProvider,
      Provider<InventorycreateDocDataGoodsTagsUseCase> inventorycreateDocDataGoodsTagsUseCaseProvider,
      Provider<InventorycreateUpdateDocumentUseCase> inventorycreateUpdateDocumentUseCaseProvider,
      Provider<InventorycreateInsertDocumentUseCase> inventorycreateInsertDocumentUseCaseProvider) {
    return new InventorycreatePresenter_Factory(
        inventorycreateUseCaseProvider, inventorycreateGoodsWarehouseUseCaseProvider, inventorycreateSaveDocumentUseCaseProvider, inventorycreateSaveDocDataUseCaseProvider, inventorycreateSaveDocTagsUseCaseProvider, inventorycreateDocDataGoodsTagsUseCaseProvider, inventorycreateUpdateDocumentUseCaseProvider, inventorycreateInsertDocumentUseCaseProvider);
  }

  /**
   * Builds a presenter directly from use cases the caller already holds. Each call creates one
   * presenter from exactly the objects passed in, with no provider lookups.
   */
  public static InventorycreatePresenter newInstance(InventorycreateUseCase inventorycreateUseCase,
      InventorycreateGoodsWarehouseUseCase inventorycreateGoodsWarehouseUseCase,
      InventorycreateSaveDocumentUseCase inventorycreateSaveDocumentUseCase,
      InventorycreateSaveDocDataUseCase inventorycreateSaveDocDataUseCase,
      InventorycreateSaveDocTagsUseCase inventorycreateSaveDocTagsUseCase,
      InventorycreateDocDataGoodsTagsUseCase inventorycreateDocDataGoodsTagsUseCase,
      InventorycreateUpdateDocumentUseCase inventorycreateUpdateDocumentUseCase,
      InventorycreateInsertDocumentUseCase inventorycreateInsertDocumentUseCase) {
    return new InventorycreatePresenter(inventorycreateUseCase, inventorycreateGoodsWarehouseUseCase, inventorycreateSaveDocumentUseCase, inventorycreateSaveDocDataUseCase, inventorycreateSaveDocTagsUseCase, inventorycreateDocDataGoodsTagsUseCase, inventorycreateUpdateDocumentUseCase, inventorycreateInsertDocumentUseCase);
  }
}
