/*
 * Builds the InventorynewPresenter through the module from three use cases, each taken from its
 * own provider. get resolves the general use case, then the warehouse one, then the
 * goods-warehouse one, and passes them to the static helper. The helper calls the module and
 * refuses a null result. The factory never caches, so repeated get calls return whatever the
 * module builds each time. The component above wraps it in DoubleCheck to keep one presenter.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.inventorynew.InventorynewGetGoodsWarehousesUseCase;
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetWarehousesUseCase;
import ru.melnetix.domain.usecases.inventorynew.InventorynewUseCase;

public final class InventorynewModule_ProvidePresenterFactory implements Factory<InventorynewPresenter> {
  private final InventorynewModule module;

  /**
   * Holds the InventorynewUseCase, the first argument the module's providePresenter receives.
   */
  private final Provider<InventorynewUseCase> useCaseProvider;

  private final Provider<InventorynewGetWarehousesUseCase> inventorynewGetWarehousesUseCaseProvider;

  private final Provider<InventorynewGetGoodsWarehousesUseCase> inventorynewGetGoodsWarehousesUseCaseProvider;

  public InventorynewModule_ProvidePresenterFactory(InventorynewModule module,
      Provider<InventorynewUseCase> useCaseProvider,
      Provider<InventorynewGetWarehousesUseCase> inventorynewGetWarehousesUseCaseProvider,
      Provider<InventorynewGetGoodsWarehousesUseCase> inventorynewGetGoodsWarehousesUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.inventorynewGetWarehousesUseCaseProvider = inventorynewGetWarehousesUseCaseProvider;
    this.inventorynewGetGoodsWarehousesUseCaseProvider = inventorynewGetGoodsWarehousesUseCaseProvider;
  }

  @Override
  public InventorynewPresenter get() {
    // All three providers are resolved before the module is called. If any of them throws, no
    // presenter is built and the providers not yet asked are never called.
    return providePresenter(module, useCaseProvider.get(), inventorynewGetWarehousesUseCaseProvider.get(), inventorynewGetGoodsWarehousesUseCaseProvider.get());
  }

  public static InventorynewModule_ProvidePresenterFactory create(InventorynewModule module,
      Provider<InventorynewUseCase> useCaseProvider,
      Provider<InventorynewGetWarehousesUseCase> inventorynewGetWarehousesUseCaseProvider,
      Provider<InventorynewGetGoodsWarehousesUseCase> inventorynewGetGoodsWarehousesUseCaseProvider) {
    return new InventorynewModule_ProvidePresenterFactory(module, useCaseProvider, inventorynewGetWarehousesUseCaseProvider, inventorynewGetGoodsWarehousesUseCaseProvider);
  }

  /**
   * Lets a caller with ready use cases build a presenter without providers. The arguments are
   * passed to the module in the same order as in get.
   */
  public static InventorynewPresenter providePresenter(InventorynewModule instance,
      InventorynewUseCase useCase,
      InventorynewGetWarehousesUseCase inventorynewGetWarehousesUseCase,
      InventorynewGetGoodsWarehousesUseCase inventorynewGetGoodsWarehousesUseCase) {
    // A null presenter from the module raises a NullPointerException with this message. Consumers
    // therefore never receive null from this factory.
    return Preconditions.checkNotNull(
        instance.providePresenter(useCase, inventorynewGetWarehousesUseCase, inventorynewGetGoodsWarehousesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
