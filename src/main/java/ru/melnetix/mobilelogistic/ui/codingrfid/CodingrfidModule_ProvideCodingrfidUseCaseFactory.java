/*
 * Produces CodingrfidUseCase from CodingrfidModule and a CodingrfidRepository obtained from a
 * provider. get resolves the repository, then the static provideCodingrfidUseCase calls the module
 * and rejects a null use case.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CodingrfidRepository;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidUseCase;

public final class CodingrfidModule_ProvideCodingrfidUseCaseFactory implements Factory<CodingrfidUseCase> {
  private final CodingrfidModule module;

  private final Provider<CodingrfidRepository> repositoryProvider;

  public CodingrfidModule_ProvideCodingrfidUseCaseFactory(CodingrfidModule module,
      Provider<CodingrfidRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CodingrfidUseCase get() {
    // Both the repository lookup and the module call happen on every get; nothing is stored here.
    return provideCodingrfidUseCase(module, repositoryProvider.get());
  }

  public static CodingrfidModule_ProvideCodingrfidUseCaseFactory create(CodingrfidModule module,
      Provider<CodingrfidRepository> repositoryProvider) {
    return new CodingrfidModule_ProvideCodingrfidUseCaseFactory(module, repositoryProvider);
  }

  public static CodingrfidUseCase provideCodingrfidUseCase(CodingrfidModule instance,
      CodingrfidRepository repository) {
    // A null use case from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideCodingrfidUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
