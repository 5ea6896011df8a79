/*
 * Builds a UnitsPresenter by calling its constructor directly, taking the use case from a provider
 * on each get(); newInstance does the same with a use case passed in. Unlike
 * UnitsModule_ProvidePresenterFactory, this path does not go through UnitsModule.
 */
package ru.melnetix.mobilelogistic.ui.units;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.UnitsUseCase;

public final class UnitsPresenter_Factory implements Factory<UnitsPresenter> {
  private final Provider<UnitsUseCase> useCaseProvider;

  public UnitsPresenter_Factory(Provider<UnitsUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UnitsPresenter get() {
    return new UnitsPresenter(useCaseProvider.get());
  }

  public static UnitsPresenter_Factory create(Provider<UnitsUseCase> useCaseProvider) {
    return new UnitsPresenter_Factory(useCaseProvider);
  }

  public static UnitsPresenter newInstance(UnitsUseCase useCase) {
    return new UnitsPresenter(useCase);
  }
}
