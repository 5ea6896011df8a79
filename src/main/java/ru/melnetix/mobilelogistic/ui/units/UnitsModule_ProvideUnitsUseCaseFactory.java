/*
 * Turns a UnitsRepository into a UnitsUseCase: get() fetches the repository from its provider and
 * passes it, with the module, to provideUnitsUseCase. No result is stored here, so without a
 * caching wrapper each call builds a new use case. DaggerUnitsComponent supplies that wrapper. A
 * null use case raises a NullPointerException with the message shown.
 */
package ru.melnetix.mobilelogistic.ui.units;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.UnitsRepository;
import ru.melnetix.domain.usecases.UnitsUseCase;

public final class UnitsModule_ProvideUnitsUseCaseFactory implements Factory<UnitsUseCase> {
  private final UnitsModule module;

  private final Provider<UnitsRepository> repositoryProvider;

  public UnitsModule_ProvideUnitsUseCaseFactory(
      UnitsModule module, Provider<UnitsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnitsUseCase get() {
    return provideUnitsUseCase(module, repositoryProvider.get());
  }

  public static UnitsModule_ProvideUnitsUseCaseFactory create(
      UnitsModule module, Provider<UnitsRepository> repositoryProvider) {
    return new UnitsModule_ProvideUnitsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * This lets a caller build the use case straight from a repository it already holds, without any
   * provider.
   */
  public static UnitsUseCase provideUnitsUseCase(
      UnitsModule instance, UnitsRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideUnitsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
