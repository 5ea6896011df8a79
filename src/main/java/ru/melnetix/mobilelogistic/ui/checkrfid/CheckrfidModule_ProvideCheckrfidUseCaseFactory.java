/*
 * Builds the CheckrfidUseCase for Dagger. get takes a repository from its provider and passes it
 * to the module's provideCheckrfidUseCase. In DaggerCheckrfidComponent the repository provider is
 * a DoubleCheck, so repeated calls receive the same repository, and this factory is itself wrapped
 * in DoubleCheck.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CheckrfidRepository;
import ru.melnetix.domain.usecases.CheckrfidUseCase;

public final class CheckrfidModule_ProvideCheckrfidUseCaseFactory implements Factory<CheckrfidUseCase> {
  private final CheckrfidModule module;

  private final Provider<CheckrfidRepository> repositoryProvider;

  public CheckrfidModule_ProvideCheckrfidUseCaseFactory(CheckrfidModule module,
      Provider<CheckrfidRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckrfidUseCase get() {
    return provideCheckrfidUseCase(module, repositoryProvider.get());
  }

  public static CheckrfidModule_ProvideCheckrfidUseCaseFactory create(CheckrfidModule module,
      Provider<CheckrfidRepository> repositoryProvider) {
    return new CheckrfidModule_ProvideCheckrfidUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A static form for callers holding a repository; it rejects a null result with
   * NullPointerException.
   */
  public static CheckrfidUseCase provideCheckrfidUseCase(CheckrfidModule instance,
      CheckrfidRepository repository) {
    return Preconditions.checkNotNull(instance.provideCheckrfidUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
