/*
 * Turns a repository into an InventorynewUseCase via the module. Each get fetches the repository
 * from its provider and calls the static helper, which rejects a null result with a
 * NullPointerException. In the component above the repository provider is cached, so use cases
 * built here share one repository with the other use cases.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.InventorynewRepository;
import ru.melnetix.domain.usecases.inventorynew.InventorynewUseCase;

public final class InventorynewModule_ProvideInventorynewUseCaseFactory implements Factory<InventorynewUseCase> {
  private final InventorynewModule module;

  private final Provider<InventorynewRepository> repositoryProvider;

  public InventorynewModule_ProvideInventorynewUseCaseFactory(InventorynewModule module,
      Provider<InventorynewRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventorynewUseCase get() {
    // Fetches the repository on every call; this factory does not cache the use case it returns.
    return provideInventorynewUseCase(module, repositoryProvider.get());
  }

  public static InventorynewModule_ProvideInventorynewUseCaseFactory create(InventorynewModule module,
      Provider<InventorynewRepository> repositoryProvider) {
    return new InventorynewModule_ProvideInventorynewUseCaseFactory(module, repositoryProvider);
  }

  public static InventorynewUseCase provideInventorynewUseCase(InventorynewModule instance,
      InventorynewRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideInventorynewUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
