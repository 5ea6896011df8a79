/*
 * Produces CodingrfidSetBarCodeUseCase: get takes a CodingrfidRepository from its provider and
 * passes it with CodingrfidModule to the static provide method, which asks the module for the use
 * case and rejects null. No instance is kept between calls.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CodingrfidRepository;
import ru.melnetix.domain.usecases.codingrfid.CodingrfidSetBarCodeUseCase;

public final class CodingrfidModule_ProvideCodingrfidSetBarCodeUseCaseFactory implements Factory<CodingrfidSetBarCodeUseCase> {
  private final CodingrfidModule module;

  /**
   * Looked up at each get, so this factory may be created before the repository is available.
   */
  private final Provider<CodingrfidRepository> repositoryProvider;

  public CodingrfidModule_ProvideCodingrfidSetBarCodeUseCaseFactory(CodingrfidModule module,
      Provider<CodingrfidRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CodingrfidSetBarCodeUseCase get() {
    return provideCodingrfidSetBarCodeUseCase(module, repositoryProvider.get());
  }

  public static CodingrfidModule_ProvideCodingrfidSetBarCodeUseCaseFactory create(
      CodingrfidModule module, Provider<CodingrfidRepository> repositoryProvider) {
    return new CodingrfidModule_ProvideCodingrfidSetBarCodeUseCaseFactory(module, repositoryProvider);
  }

  public static CodingrfidSetBarCodeUseCase provideCodingrfidSetBarCodeUseCase(
      CodingrfidModule instance, CodingrfidRepository repository) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCodingrfidSetBarCodeUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
