/*
 * Builds a SearchrfidPresenter by taking a use case from the injected provider and passing it to
 * SearchrfidModule.providePresenter.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.SearchrfidUseCase;

public final class SearchrfidModule_ProvidePresenterFactory implements Factory<SearchrfidPresenter> {
  private final SearchrfidModule module;

  private final Provider<SearchrfidUseCase> useCaseProvider;

  public SearchrfidModule_ProvidePresenterFactory(SearchrfidModule module,
      Provider<SearchrfidUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SearchrfidPresenter get() {
    // The use case is requested on every get; any caching, such as the DoubleCheck wrapper added
    // by the component, lives in the provider passed in, not here.
    return providePresenter(module, useCaseProvider.get());
  }

  public static SearchrfidModule_ProvidePresenterFactory create(SearchrfidModule module,
      Provider<SearchrfidUseCase> useCaseProvider) {
    return new SearchrfidModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static SearchrfidPresenter providePresenter(SearchrfidModule instance,
      SearchrfidUseCase useCase) {
    // A null presenter from the module throws with this message instead of being injected into the
    // view.
    return Preconditions.checkNotNull(instance.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
