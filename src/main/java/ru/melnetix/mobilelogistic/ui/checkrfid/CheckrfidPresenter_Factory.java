/*
 * Creates a CheckrfidPresenter by calling its constructor directly. get takes the use case from
 * the provider on each call, and newInstance builds a presenter from a use case the caller already
 * has.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckrfidUseCase;

public final class CheckrfidPresenter_Factory implements Factory<CheckrfidPresenter> {
  private final Provider<CheckrfidUseCase> useCaseProvider;

  public CheckrfidPresenter_Factory(Provider<CheckrfidUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Unlike CheckrfidModule_ProvidePresenterFactory, this path skips the module and its null check,
   * and returns a new presenter on every call.
   */
  @Override
  public CheckrfidPresenter get() {
    return new CheckrfidPresenter(useCaseProvider.get());
  }

  public static CheckrfidPresenter_Factory create(Provider<CheckrfidUseCase> useCaseProvider) {
    return new CheckrfidPresenter_Factory(useCaseProvider);
  }

  public static CheckrfidPresenter newInstance(CheckrfidUseCase useCase) {
    return new CheckrfidPresenter(useCase);
  }
}
