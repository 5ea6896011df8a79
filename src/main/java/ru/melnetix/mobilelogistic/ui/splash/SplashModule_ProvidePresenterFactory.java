/*
 * Builds a SplashPresenter by pulling a SplashUseCase from the given provider and passing it to
 * the module's providePresenter. Nothing is cached here, so any caching depends on how the caller
 * wraps this factory.
 */
package ru.melnetix.mobilelogistic.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.SplashUseCase;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<SplashUseCase> splashUseCaseProvider;

  public SplashModule_ProvidePresenterFactory(SplashModule module,
      Provider<SplashUseCase> splashUseCaseProvider) {
    this.module = module;
    this.splashUseCaseProvider = splashUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // The use case is fetched on every call; with the memoized provider from
    // DaggerSplashComponent, it is the same instance each time.
    return providePresenter(module, splashUseCaseProvider.get());
  }

  public static SplashModule_ProvidePresenterFactory create(SplashModule module,
      Provider<SplashUseCase> splashUseCaseProvider) {
    return new SplashModule_ProvidePresenterFactory(module, splashUseCaseProvider);
  }

  public static SplashPresenter providePresenter(SplashModule instance, SplashUseCase splashUseCase) {
    return Preconditions.checkNotNull(instance.providePresenter(splashUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
