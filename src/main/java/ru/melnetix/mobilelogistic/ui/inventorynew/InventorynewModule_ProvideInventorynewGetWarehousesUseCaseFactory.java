/*
 * Turns a repository into an InventorynewGetWarehousesUseCase through the module. get resolves the
 * repository provider on each call and delegates to the static helper, which calls the module and
 * checks the result. The factory keeps only the module and the provider, both fixed at
 * construction.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorynewRepository;
import ru.melnetix.domain.usecases.inventorynew.InventorynewGetWarehousesUseCase;

public final class InventorynewModule_ProvideInventorynewGetWarehousesUseCaseFactory implements Factory<InventorynewGetWarehousesUseCase> {
  private final InventorynewModule module;

  private final Provider<InventorynewRepository> repositoryProvider;

  public InventorynewModule_ProvideInventorynewGetWarehousesUseCaseFactory(
      InventorynewModule module, Provider<InventorynewRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorynewGetWarehousesUseCase get() {
    // The repository is fetched before the module method runs. If the repository provider throws,
    // the module is never reached.
    return provideInventorynewGetWarehousesUseCase(module, repositoryProvider.get());
  }

  public static InventorynewModule_ProvideInventorynewGetWarehousesUseCaseFactory create(
      InventorynewModule module, Provider<InventorynewRepository> repositoryProvider) {
    return new InventorynewModule_ProvideInventorynewGetWarehousesUseCaseFactory(module, repositoryProvider);
  }

  public static InventorynewGetWarehousesUseCase provideInventorynewGetWarehousesUseCase(
      InventorynewModule instance, InventorynewRepository repository) {
    // Rejects a null use case from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideInventorynewGetWarehousesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
