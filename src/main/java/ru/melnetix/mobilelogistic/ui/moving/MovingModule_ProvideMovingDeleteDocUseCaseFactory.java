/*
 * Supplies a MovingDeleteDocUseCase by giving MovingModule.provideMovingDeleteDocUseCase a
 * repository from the stored provider. The constructor and create only store references, and the
 * use case is built on get.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingRepository;
import ru.melnetix.domain.usecases.moving.MovingDeleteDocUseCase;

public final class MovingModule_ProvideMovingDeleteDocUseCaseFactory implements Factory<MovingDeleteDocUseCase> {
  private final MovingModule module;

  private final Provider<MovingRepository> movingRepositoryProvider;

  public MovingModule_ProvideMovingDeleteDocUseCaseFactory(MovingModule module,
      Provider<MovingRepository> movingRepositoryProvider) {
    this.module = module;
    this.movingRepositoryProvider = movingRepositoryProvider;
  }

  @Override
  public MovingDeleteDocUseCase get() {
    // The repository is pulled on every call. In DaggerMovingComponent this provider is the shared
    // DoubleCheck, so the same repository is returned each time.
    return provideMovingDeleteDocUseCase(module, movingRepositoryProvider.get());
  }

  public static MovingModule_ProvideMovingDeleteDocUseCaseFactory create(MovingModule module,
      Provider<MovingRepository> movingRepositoryProvider) {
    return new MovingModule_ProvideMovingDeleteDocUseCaseFactory(module, movingRepositoryProvider);
  }

  public static MovingDeleteDocUseCase provideMovingDeleteDocUseCase(MovingModule instance,
      MovingRepository movingRepository) {
    // A null use case from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMovingDeleteDocUseCase(movingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
