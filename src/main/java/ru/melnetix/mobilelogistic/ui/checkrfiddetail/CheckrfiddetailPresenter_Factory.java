/*
 * Creates CheckrfiddetailPresenter by calling its constructor directly with a use case taken from
 * a provider. Unlike the module-based presenter factory, no module is involved.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckrfiddetailUseCase;

public final class CheckrfiddetailPresenter_Factory implements Factory<CheckrfiddetailPresenter> {
  private final Provider<CheckrfiddetailUseCase> useCaseProvider;

  public CheckrfiddetailPresenter_Factory(Provider<CheckrfiddetailUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CheckrfiddetailPresenter get() {
    // Each get builds a new presenter and keeps no instance.
    return newInstance(useCaseProvider.get());
  }

  public static CheckrfiddetailPresenter_Factory create(
      Provider<CheckrfiddetailUseCase> useCaseProvider) {
    return new CheckrfiddetailPresenter_Factory(useCaseProvider);
  }

  public static CheckrfiddetailPresenter newInstance(CheckrfiddetailUseCase useCase) {
    // Static form, usable without a factory object when the use case is already at hand.
    return new CheckrfiddetailPresenter(useCase);
  }
}
