/*
 * Builds MovingPresenter objects for Dagger. The factory holds one Provider per constructor
 * dependency. Each get() call pulls a value from every provider and hands the three values to
 * newInstance, which calls the constructor. The static create and newInstance let a component
 * either keep a factory as a Provider or build the presenter from values it already holds.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.moving.MovingDeleteDocUseCase;
import ru.melnetix.domain.usecases.moving.MovingLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.moving.MovingUseCase;

public final class MovingPresenter_Factory implements Factory<MovingPresenter> {
  private final Provider<MovingUseCase> useCaseProvider;

  private final Provider<MovingDeleteDocUseCase> movingDeleteDocUseCaseProvider;

  private final Provider<MovingLoadSavedDocumentUseCase> movingLoadSavedDocumentUseCaseProvider;

  public MovingPresenter_Factory(Provider<MovingUseCase> useCaseProvider,
      Provider<MovingDeleteDocUseCase> movingDeleteDocUseCaseProvider,
      Provider<MovingLoadSavedDocumentUseCase> movingLoadSavedDocumentUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.movingDeleteDocUseCaseProvider = movingDeleteDocUseCaseProvider;
    this.movingLoadSavedDocumentUseCaseProvider = movingLoadSavedDocumentUseCaseProvider;
  }

  @Override
  public MovingPresenter get() {
    // Providers are asked in constructor-parameter order. Whether each call returns a shared or a
    // new use case depends on how the caller wrapped that provider, not on this factory.
    return newInstance(useCaseProvider.get(), movingDeleteDocUseCaseProvider.get(), movingLoadSavedDocumentUseCaseProvider.get());
  }

  public static MovingPresenter_Factory create(
      Provider<MovingUseCase> useCaseProvider,
      Provider<MovingDeleteDocUseCase> movingDeleteDocUseCaseProvider,
      Provider<MovingLoadSavedDocumentUseCase> movingLoadSavedDocumentUseCaseProvider) {
    return new MovingPresenter_Factory(useCaseProvider, movingDeleteDocUseCaseProvider, movingLoadSavedDocumentUseCaseProvider);
  }

  public static MovingPresenter newInstance(MovingUseCase useCase,
      MovingDeleteDocUseCase movingDeleteDocUseCase,
      MovingLoadSavedDocumentUseCase movingLoadSavedDocumentUseCase) {
    return new MovingPresenter(useCase, movingDeleteDocUseCase, movingLoadSavedDocumentUseCase);
  }
}
