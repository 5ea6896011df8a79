/*
 * Wraps the module's provideInventorynewGetGoodsWarehousesUseCase as a Dagger factory. get pulls a
 * repository from its provider and passes it to the module. The static helper lets a caller that
 * already holds a repository skip the provider. Nothing is cached here; one shared instance comes
 * only from a caching wrapper around the factory, such as DoubleCheck.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorynewRepository;
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetGoodsWarehousesUseCase;

public final class InventorynewModule_ProvideInventorynewGetGoodsWarehousesUseCaseFactory implements Factory<InventorynewGetGoodsWarehousesUseCase> {
  private final InventorynewModule module;

  private final Provider<InventorynewRepository> repositoryProvider;

  public InventorynewModule_ProvideInventorynewGetGoodsWarehousesUseCaseFactory(
      InventorynewModule module, Provider<InventorynewRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorynewGetGoodsWarehousesUseCase get() {
    // The repository provider is resolved on every call, so sharing depends on that provider being
    // cached, as it is in the component above.
    return provideInventorynewGetGoodsWarehousesUseCase(module, repositoryProvider.get());
  }

  public static InventorynewModule_ProvideInventorynewGetGoodsWarehousesUseCaseFactory create(
      InventorynewModule module, Provider<InventorynewRepository> repositoryProvider) {
    return new InventorynewModule_ProvideInventorynewGetGoodsWarehousesUseCaseFactory(module, repositoryProvider);
  }

  public static InventorynewGetGoodsWarehousesUseCase provideInventorynewGetGoodsWarehousesUseCase(
      InventorynewModule instance, InventorynewRepository repository) {
    // A null result from the module raises a NullPointerException with this message instead of
    // letting null reach consumers.
    return Preconditions.checkNotNull(
        instance.provideInventorynewGetGoodsWarehousesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
