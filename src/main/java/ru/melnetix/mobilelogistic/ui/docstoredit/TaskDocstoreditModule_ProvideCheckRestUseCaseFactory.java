/*
 * Supplies the CheckRestUseCase that TaskDocstoreditModule builds around a CheckRestRepository.
 * Each get() takes a repository from its provider and hands it, with the stored module, to the
 * static provide method. The module's result is returned after a null check.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CheckRestRepository;
import ru.melnetix.domain.usecases.CheckRestUseCase;

public final class TaskDocstoreditModule_ProvideCheckRestUseCaseFactory
    implements Factory<CheckRestUseCase> {
  private final TaskDocstoreditModule module;

  private final Provider<CheckRestRepository> checkRestRepositoryProvider;

  public TaskDocstoreditModule_ProvideCheckRestUseCaseFactory(
      TaskDocstoreditModule module,
      Provider<CheckRestRepository> checkRestRepositoryProvider) {
    this.module = module;
    this.checkRestRepositoryProvider = checkRestRepositoryProvider;
  }

  @Override
  public CheckRestUseCase get() {
    // A new repository request is made on each call, so two get() calls receive the same
    // repository only if its provider returns the same object.
    return provideCheckRestUseCase(module, checkRestRepositoryProvider.get());
  }

  public static TaskDocstoreditModule_ProvideCheckRestUseCaseFactory create(
      TaskDocstoreditModule module,
      Provider<CheckRestRepository> checkRestRepositoryProvider) {
    return new TaskDocstoreditModule_ProvideCheckRestUseCaseFactory(
        module, checkRestRepositoryProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null; otherwise
   * returns the module's value unchanged.
   */
  public static CheckRestUseCase provideCheckRestUseCase(
      TaskDocstoreditModule instance, CheckRestRepository checkRestRepository) {
    return Preconditions.checkNotNull(
        instance.provideCheckRestUseCase(checkRestRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
