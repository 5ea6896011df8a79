/*
 * Creates a SplashPresenter through its constructor, taking the use case from a provider, with no
 * module involved and no caching between get() calls.
 */
package ru.melnetix.mobilelogistic.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.SplashUseCase;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  public SplashPresenter_Factory(Provider<SplashUseCase> splashUseCaseProvider) {
    this.splashUseCaseProvider = splashUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(splashUseCaseProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<SplashUseCase> splashUseCaseProvider) {
    return new SplashPresenter_Factory(splashUseCaseProvider);
  }

  /**
   * Builds a presenter directly from a use case the caller already holds, without going through
   * the provider.
   */
  public static SplashPresenter newInstance(SplashUseCase splashUseCase) {
    return new SplashPresenter(splashUseCase);
  }
}
