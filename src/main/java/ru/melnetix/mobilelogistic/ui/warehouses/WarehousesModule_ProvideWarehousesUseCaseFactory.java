/*
 * Turns a WarehousesRepository into a WarehousesUseCase: get() fetches the repository from its
 * provider and passes it, with the module, to provideWarehousesUseCase. Nothing is cached here, so
 * repeated calls build new use cases unless a wrapper such as DaggerWarehousesComponent's
 * DoubleCheck holds one. A null use case from the module raises a NullPointerException with the
 * message shown.
 */
package ru.melnetix.mobilelogistic.ui.warehouses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.WarehousesRepository;
import ru.melnetix.domain.usecases.WarehousesUseCase;

public final class WarehousesModule_ProvideWarehousesUseCaseFactory implements Factory<WarehousesUseCase> {
  private final WarehousesModule module;

  private final Provider<WarehousesRepository> repositoryProvider;

  public WarehousesModule_ProvideWarehousesUseCaseFactory(
      WarehousesModule module, Provider<WarehousesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WarehousesUseCase get() {
    return provideWarehousesUseCase(module, repositoryProvider.get());
  }

  public static WarehousesModule_ProvideWarehousesUseCaseFactory create(
      WarehousesModule module, Provider<WarehousesRepository> repositoryProvider) {
    return new WarehousesModule_ProvideWarehousesUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static access lets a caller build the use case directly from an existing repository.
   */
  public static WarehousesUseCase provideWarehousesUseCase(
      WarehousesModule instance, WarehousesRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideWarehousesUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
