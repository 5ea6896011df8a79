/*
 * Creates a MainPresenter by calling its constructor directly with a use case, without going
 * through MainModule. get resolves the provider and returns a new presenter on each call.
 * newInstance does the same with a use case the caller already holds.
 */
package ru.melnetix.mobilelogistic.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.MainCurrenciesUseCase;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainCurrenciesUseCase> mainCurrenciesUseCaseProvider;

  public MainPresenter_Factory(Provider<MainCurrenciesUseCase> mainCurrenciesUseCaseProvider) {
    this.mainCurrenciesUseCaseProvider = mainCurrenciesUseCaseProvider;
  }

  @Override
  public MainPresenter get() {
    return new MainPresenter(mainCurrenciesUseCaseProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<MainCurrenciesUseCase> mainCurrenciesUseCaseProvider) {
    return new MainPresenter_Factory(mainCurrenciesUseCaseProvider);
  }

  public static MainPresenter newInstance(MainCurrenciesUseCase mainCurrenciesUseCase) {
    return new MainPresenter(mainCurrenciesUseCase);
  }
}
