/*
 * Supplies InventorycreateGoodsWarehouseUseCase by asking the repository provider for a repository
 * and passing it to InventorycreateModule.provideInventorycreateGoodsWarehouseUseCase. The factory
 * holds no state beyond its module and provider. In the component shown both are wrapped in
 * DoubleCheck, so one use case built on the shared repository is reused.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorycreateRepository;
import ru.melnetix.domain.usecases.inventorycreate.InventorycreateGoodsWarehouseUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateGoodsWarehouseUseCaseFactory implements Factory<InventorycreateGoodsWarehouseUseCase> {
  private final InventorycreateModule module;

  // May be cached or not; this factory makes no assumption and calls get() each time it builds.
  private final Provider<InventorycreateRepository> repositoryProvider;

  public InventorycreateModule_ProvideInventorycreateGoodsWarehouseUseCaseFactory(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorycreateGoodsWarehouseUseCase get() {
    // Each call requests a repository and then calls the module, so any caching comes only from
    // the caller's wrappers.
    return provideInventorycreateGoodsWarehouseUseCase(module, repositoryProvider.get());
  }

  public static InventorycreateModule_ProvideInventorycreateGoodsWarehouseUseCaseFactory create(
      InventorycreateModule module, Provider<InventorycreateRepository> repositoryProvider) {
    return new InventorycreateModule_ProvideInventorycreateGoodsWarehouseUseCaseFactory(module, repositoryProvider);
  }

  public static InventorycreateGoodsWarehouseUseCase provideInventorycreateGoodsWarehouseUseCase(
      InventorycreateModule instance, InventorycreateRepository repository) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.provideInventorycreateGoodsWarehouseUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
