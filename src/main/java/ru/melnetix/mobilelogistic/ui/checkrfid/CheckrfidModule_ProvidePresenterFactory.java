/*
 * Builds the CheckrfidPresenter through the module for Dagger. get takes a use case from its
 * provider and hands it to the module's providePresenter. A null result from the module fails with
 * NullPointerException. DaggerCheckrfidComponent wraps this factory in DoubleCheck, so a component
 * yields one presenter.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckrfidUseCase;

public final class CheckrfidModule_ProvidePresenterFactory implements Factory<CheckrfidPresenter> {
  private final CheckrfidModule module;

  private final Provider<CheckrfidUseCase> useCaseProvider;

  public CheckrfidModule_ProvidePresenterFactory(CheckrfidModule module,
      Provider<CheckrfidUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CheckrfidPresenter get() {
    return providePresenter(module, useCaseProvider.get());
  }

  public static CheckrfidModule_ProvidePresenterFactory create(CheckrfidModule module,
      Provider<CheckrfidUseCase> useCaseProvider) {
    return new CheckrfidModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  /**
   * A static form for callers that already have the use case and need no provider lookup.
   */
  public static CheckrfidPresenter providePresenter(CheckrfidModule instance,
      CheckrfidUseCase useCase) {
    return Preconditions.checkNotNull(instance.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
