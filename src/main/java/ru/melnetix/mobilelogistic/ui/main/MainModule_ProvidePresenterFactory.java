/*
 * Supplies a MainPresenter by passing a use case from the stored provider to
 * MainModule.providePresenter. DaggerMainComponent wraps this factory in DoubleCheck, so it runs
 * at most once per component.
 */
package ru.melnetix.mobilelogistic.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.MainCurrenciesUseCase;

public final class MainModule_ProvidePresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<MainCurrenciesUseCase> mainCurrenciesUseCaseProvider;

  public MainModule_ProvidePresenterFactory(MainModule module,
      Provider<MainCurrenciesUseCase> mainCurrenciesUseCaseProvider) {
    this.module = module;
    this.mainCurrenciesUseCaseProvider = mainCurrenciesUseCaseProvider;
  }

  @Override
  public MainPresenter get() {
    // Without caching around it, every get would pull a use case and ask the module for a new
    // presenter.
    return providePresenter(module, mainCurrenciesUseCaseProvider.get());
  }

  public static MainModule_ProvidePresenterFactory create(MainModule module,
      Provider<MainCurrenciesUseCase> mainCurrenciesUseCaseProvider) {
    return new MainModule_ProvidePresenterFactory(module, mainCurrenciesUseCaseProvider);
  }

  public static MainPresenter providePresenter(MainModule instance,
      MainCurrenciesUseCase mainCurrenciesUseCase) {
    // A null presenter from the module fails here with a NullPointerException and this message,
    // not later at injection.
    return Preconditions.checkNotNull(instance.providePresenter(mainCurrenciesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
