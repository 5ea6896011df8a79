/*
 * Produces a MovingeditInsertDocumentUseCase from the module, taking the repository from a
 * provider on each get() call and rejecting null results. The static provide method serves callers
 * that already have a repository.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingeditRepository;
import ru.melnetix.domain.usecases.movingedit.MovingeditInsertDocumentUseCase;

public final class MovingeditModule_ProvideMovingeditInsertDocumentUseCaseFactory implements Factory<MovingeditInsertDocumentUseCase> {
  private final MovingeditModule module;

  private final Provider<MovingeditRepository> movingeditRepositoryProvider;

  public MovingeditModule_ProvideMovingeditInsertDocumentUseCaseFactory(MovingeditModule module,
      Provider<MovingeditRepository> movingeditRepositoryProvider) {
    this.module = module;
    this.movingeditRepositoryProvider = movingeditRepositoryProvider;
  }

  @Override
  public MovingeditInsertDocumentUseCase get() {
    // Nothing is cached here, so two get() calls make two use cases unless the caller wraps this
    // factory, as DaggerMovingeditComponent does with DoubleCheck.
    return provideMovingeditInsertDocumentUseCase(module, movingeditRepositoryProvider.get());
  }

  public static MovingeditModule_ProvideMovingeditInsertDocumentUseCaseFactory create(
      MovingeditModule module, Provider<MovingeditRepository> movingeditRepositoryProvider) {
    return new MovingeditModule_ProvideMovingeditInsertDocumentUseCaseFactory(module, movingeditRepositoryProvider);
  }

  /**
   * A null from the module surfaces here as a NullPointerException.
   */
  public static MovingeditInsertDocumentUseCase provideMovingeditInsertDocumentUseCase(
      MovingeditModule instance, MovingeditRepository movingeditRepository) {
    return Preconditions.checkNotNull(instance.provideMovingeditInsertDocumentUseCase(movingeditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
