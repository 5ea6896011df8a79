/*
 * Creates a ServicesPresenter by calling its constructor directly. get fetches the use case from a
 * provider, while newInstance takes a use case the caller already holds.
 */
package ru.melnetix.mobilelogistic.ui.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.ServicesUseCase;

public final class ServicesPresenter_Factory implements Factory<ServicesPresenter> {
  private final Provider<ServicesUseCase> useCaseProvider;

  public ServicesPresenter_Factory(Provider<ServicesUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ServicesPresenter get() {
    // Nothing is cached here, so two get calls produce two separate presenters.
    return new ServicesPresenter(useCaseProvider.get());
  }

  public static ServicesPresenter_Factory create(Provider<ServicesUseCase> useCaseProvider) {
    return new ServicesPresenter_Factory(useCaseProvider);
  }

  public static ServicesPresenter newInstance(ServicesUseCase useCase) {
    return new ServicesPresenter(useCase);
  }
}
