/*
 * Supplies a MovingUseCase by passing a repository from the stored provider to
 * MovingModule.provideMovingUseCase. The constructor and create only store references, and get
 * does the work.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.MovingRepository;
import ru.melnetix.domain.usecases.moving.MovingUseCase;

public final class MovingModule_ProvideMovingUseCaseFactory implements Factory<MovingUseCase> {
  private final MovingModule module;

  private final Provider<MovingRepository> movingRepositoryProvider;

  public MovingModule_ProvideMovingUseCaseFactory(MovingModule module,
      Provider<MovingRepository> movingRepositoryProvider) {
    this.module = module;
    this.movingRepositoryProvider = movingRepositoryProvider;
  }

  @Override
  public MovingUseCase get() {
    // Each call pulls the repository again. In DaggerMovingComponent that provider is cached, so
    // the same repository is returned.
    return provideMovingUseCase(module, movingRepositoryProvider.get());
  }

  public static MovingModule_ProvideMovingUseCaseFactory create(MovingModule module,
      Provider<MovingRepository> movingRepositoryProvider) {
    return new MovingModule_ProvideMovingUseCaseFactory(module, movingRepositoryProvider);
  }

  public static MovingUseCase provideMovingUseCase(MovingModule instance,
      MovingRepository movingRepository) {
    // Rejects a null use case from the module with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideMovingUseCase(movingRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
