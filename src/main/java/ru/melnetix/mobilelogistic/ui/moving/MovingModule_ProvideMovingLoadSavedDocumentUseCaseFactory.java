/*
 * Supplies a MovingLoadSavedDocumentUseCase by passing a repository from the stored provider to
 * MovingModule.provideMovingLoadSavedDocumentUseCase. Nothing is created until get, and this
 * factory caches nothing itself.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingRepository;
import ru.melnetix.domain.usecases.moving.MovingLoadSavedDocumentUseCase;

public final class MovingModule_ProvideMovingLoadSavedDocumentUseCaseFactory implements Factory<MovingLoadSavedDocumentUseCase> {
  private final MovingModule module;

  private final Provider<MovingRepository> movingRepositoryProvider;

  public MovingModule_ProvideMovingLoadSavedDocumentUseCaseFactory(MovingModule module,
      Provider<MovingRepository> movingRepositoryProvider) {
    this.module = module;
    this.movingRepositoryProvider = movingRepositoryProvider;
  }

  @Override
  public MovingLoadSavedDocumentUseCase get() {
    // Reads the repository provider at call time. In DaggerMovingComponent it returns the
    // repository shared with the other moving use cases.
    return provideMovingLoadSavedDocumentUseCase(module, movingRepositoryProvider.get());
  }

  public static MovingModule_ProvideMovingLoadSavedDocumentUseCaseFactory create(
      MovingModule module, Provider<MovingRepository> movingRepositoryProvider) {
    return new MovingModule_ProvideMovingLoadSavedDocumentUseCaseFactory(module, movingRepositoryProvider);
  }

  public static MovingLoadSavedDocumentUseCase provideMovingLoadSavedDocumentUseCase(
      MovingModule instance, MovingRepository movingRepository) {
    // Rejects a null result from the module with a NullPointerException carrying this message, so
    // consumers never see null.
    return Preconditions.checkNotNull(instance.provideMovingLoadSavedDocumentUseCase(movingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
