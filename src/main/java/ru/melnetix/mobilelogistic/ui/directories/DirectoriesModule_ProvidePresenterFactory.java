/*
 * Builds a DirectoriesPresenter by handing the module's providePresenter a use case taken from the
 * held provider. get() first pulls the use case and then calls the module. A null presenter is
 * rejected with a NullPointerException. The static providePresenter lets a caller that already
 * holds a use case skip the provider.
 */
package ru.melnetix.mobilelogistic.ui.directories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.DirectoriesUseCase;

public final class DirectoriesModule_ProvidePresenterFactory
    implements Factory<DirectoriesPresenter> {
  private final DirectoriesModule module;

  private final Provider<DirectoriesUseCase> useCaseProvider;

  public DirectoriesModule_ProvidePresenterFactory(
      DirectoriesModule module, Provider<DirectoriesUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DirectoriesPresenter get() {
    // The use case is fetched on every call, so presenters share one use case only if the provider
    // passed in caches. DaggerDirectoriesComponent passes a cached provider.
    return providePresenter(module, useCaseProvider.get());
  }

  public static DirectoriesModule_ProvidePresenterFactory create(
      DirectoriesModule module, Provider<DirectoriesUseCase> useCaseProvider) {
    return new DirectoriesModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static DirectoriesPresenter providePresenter(
      DirectoriesModule instance, DirectoriesUseCase useCase) {
    return Preconditions.checkNotNull(
        instance.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
