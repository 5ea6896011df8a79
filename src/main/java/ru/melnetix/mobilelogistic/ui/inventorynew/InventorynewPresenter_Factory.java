/*
 * Builds InventorynewPresenter objects from three use cases, which it passes to the constructor in
 * a fixed order. The instance route holds three providers. Each get call pulls one object from
 * each provider and passes them to a new presenter, so this class caches no presenter, and any
 * sharing of use cases depends on what the providers return. The static create method only wraps
 * the three providers. newInstance bypasses providers and builds from objects the caller already
 * holds.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.inventorynew.InventorynewGetGoodsWarehousesUseCase;
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetWarehousesUseCase;
import ru.melnetix.domain.usecases.inventorynew.InventorynewUseCase;

public final class InventorynewPresenter_Factory implements Factory<InventorynewPresenter> {
  private final Provider<InventorynewUseCase> inventorynewUseCaseProvider;

  private final Provider<InventorynewGetWarehousesUseCase> inventorynewGetWarehousesUseCaseProvider;

  private final Provider<InventorynewGetGoodsWarehousesUseCase> inventorynewGetGoodsWarehousesUseCaseProvider;

  public InventorynewPresenter_Factory(
      Provider<InventorynewUseCase> inventorynewUseCaseProvider,
      Provider<InventorynewGetWarehousesUseCase> inventorynewGetWarehousesUseCaseProvider,
      Provider<InventorynewGetGoodsWarehousesUseCase> inventorynewGetGoodsWarehousesUseCaseProvider) {
    this.inventorynewUseCaseProvider = inventorynewUseCaseProvider;
    this.inventorynewGetWarehousesUseCaseProvider = inventorynewGetWarehousesUseCaseProvider;
    this.inventorynewGetGoodsWarehousesUseCaseProvider = inventorynewGetGoodsWarehousesUseCaseProvider;
  }

  /**
   * Each call resolves all three providers again. A provider without a caching wrapper therefore
   * hands each new presenter its own use case instances.
   */
  @Override
  public InventorynewPresenter get() {
    return new InventorynewPresenter(
        inventorynewUseCaseProvider.get(),
        inventorynewGetWarehousesUseCaseProvider.get(),
        inventorynewGetGoodsWarehousesUseCaseProvider.get());
  }

  public static InventorynewPresenter_Factory create(
      Provider<InventorynewUseCase> inventorynewUseCaseProvider,
      Provider<InventorynewGetWarehousesUseCase> inventorynewGetWarehousesUseCaseProvider,
      Provider<InventorynewGetGoodsWarehousesUseCase>
          inventorynewGetGoodsWarehousesUseCaseProvider) {
    return new InventorynewPresenter_Factory(
        inventorynewUseCaseProvider,
        inventorynewGetWarehousesUseCaseProvider,
        inventorynewGetGoodsWarehousesUseCaseProvider);
  }

  /** Proxies {@link InventorynewPresenter#InventorynewPresenter}. */
  public static InventorynewPresenter newInstance(
      InventorynewUseCase inventorynewUseCase,
      InventorynewGetWarehousesUseCase inventorynewGetWarehousesUseCase,
      InventorynewGetGoodsWarehousesUseCase inventorynewGetGoodsWarehousesUseCase) {
    // No provider lookup and no null check happen here; the arguments go straight to the
    // constructor in the same order get uses.
    return new InventorynewPresenter(
        inventorynewUseCase, inventorynewGetWarehousesUseCase, inventorynewGetGoodsWarehousesUseCase);
  }
}
