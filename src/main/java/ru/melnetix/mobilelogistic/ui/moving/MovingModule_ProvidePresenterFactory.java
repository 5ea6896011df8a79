/*
 * Supplies a MovingPresenter by resolving three use case providers and passing the results to
 * MovingModule.providePresenter. The providers are read only when get is called, never at
 * construction or in create, so they may be wired in any order beforehand. In
 * DaggerMovingComponent all three use cases come from one shared repository, and this factory is
 * wrapped in DoubleCheck so the presenter is built once per component.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.moving.MovingDeleteDocUseCase;
import ru.melnetix.domain.usecases.moving.MovingLoadSavedDocumentUseCase;
import ru.melnetix.domain.usecases.moving.MovingUseCase;

public final class MovingModule_ProvidePresenterFactory implements Factory<MovingPresenter> {
  private final MovingModule module;

  private final Provider<MovingUseCase> movingUseCaseProvider;

  private final Provider<MovingDeleteDocUseCase> movingDeleteDocUseCaseProvider;

  private final Provider<MovingLoadSavedDocumentUseCase> movingLoadSavedDocumentUseCaseProvider;

  public MovingModule_ProvidePresenterFactory(MovingModule module,
      Provider<MovingUseCase> movingUseCaseProvider,
      Provider<MovingDeleteDocUseCase> movingDeleteDocUseCaseProvider,
      Provider<MovingLoadSavedDocumentUseCase> movingLoadSavedDocumentUseCaseProvider) {
    this.module = module;
    this.movingUseCaseProvider = movingUseCaseProvider;
    this.movingDeleteDocUseCaseProvider = movingDeleteDocUseCaseProvider;
    this.movingLoadSavedDocumentUseCaseProvider = movingLoadSavedDocumentUseCaseProvider;
  }

  @Override
  public MovingPresenter get() {
    // The arguments are resolved left to right: the main use case, then delete, then load. When
    // the upstream providers are cached, each resolves to one instance for the component's
    // lifetime.
    return providePresenter(module, movingUseCaseProvider.get(), movingDeleteDocUseCaseProvider.get(), movingLoadSavedDocumentUseCaseProvider.get());
  }

  public static MovingModule_ProvidePresenterFactory create(MovingModule module,
      Provider<MovingUseCase> movingUseCaseProvider,
      Provider<MovingDeleteDocUseCase> movingDeleteDocUseCaseProvider,
      Provider<MovingLoadSavedDocumentUseCase> movingLoadSavedDocumentUseCaseProvider) {
    // Only stores the providers and builds nothing, so an upstream provider that fails shows up on
    // the first get rather than here.
    return new MovingModule_ProvidePresenterFactory(module, movingUseCaseProvider, movingDeleteDocUseCaseProvider, movingLoadSavedDocumentUseCaseProvider);
  }

  public static MovingPresenter providePresenter(MovingModule instance,
      MovingUseCase movingUseCase, MovingDeleteDocUseCase movingDeleteDocUseCase,
      MovingLoadSavedDocumentUseCase movingLoadSavedDocumentUseCase) {
    // A null presenter from the module fails here with a NullPointerException and this message,
    // before it can be injected into a MovingView.
    return Preconditions.checkNotNull(instance.providePresenter(movingUseCase, movingDeleteDocUseCase, movingLoadSavedDocumentUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
