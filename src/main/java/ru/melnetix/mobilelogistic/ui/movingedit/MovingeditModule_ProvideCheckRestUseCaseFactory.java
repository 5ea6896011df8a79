/*
 * Builds a CheckRestUseCase from a CheckRestRepository. get() takes a repository from its provider
 * and passes it to the module's provideCheckRestUseCase. The static form lets callers do the same
 * with a repository they already hold.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CheckRestRepository;
import ru.melnetix.domain.usecases.CheckRestUseCase;

public final class MovingeditModule_ProvideCheckRestUseCaseFactory implements Factory<CheckRestUseCase> {
  private final MovingeditModule module;

  private final Provider<CheckRestRepository> checkRestRepositoryProvider;

  public MovingeditModule_ProvideCheckRestUseCaseFactory(MovingeditModule module,
      Provider<CheckRestRepository> checkRestRepositoryProvider) {
    this.module = module;
    this.checkRestRepositoryProvider = checkRestRepositoryProvider;
  }

  @Override
  public CheckRestUseCase get() {
    // If the repository provider is cached, every use case built here shares that one repository.
    return provideCheckRestUseCase(module, checkRestRepositoryProvider.get());
  }

  public static MovingeditModule_ProvideCheckRestUseCaseFactory create(MovingeditModule module,
      Provider<CheckRestRepository> checkRestRepositoryProvider) {
    return new MovingeditModule_ProvideCheckRestUseCaseFactory(module, checkRestRepositoryProvider);
  }

  /**
   * A null result is rejected with a NullPointerException that carries a fixed message.
   */
  public static CheckRestUseCase provideCheckRestUseCase(MovingeditModule instance,
      CheckRestRepository checkRestRepository) {
    return Preconditions.checkNotNull(instance.provideCheckRestUseCase(checkRestRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
