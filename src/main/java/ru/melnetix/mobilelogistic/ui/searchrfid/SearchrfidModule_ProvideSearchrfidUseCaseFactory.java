/*
 * Turns a SearchrfidRepository into a SearchrfidUseCase through
 * SearchrfidModule.provideSearchrfidUseCase. It is the middle link between the repository factory
 * and the presenter factory.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.SearchrfidRepository;
import ru.melnetix.domain.usecases.SearchrfidUseCase;

public final class SearchrfidModule_ProvideSearchrfidUseCaseFactory implements Factory<SearchrfidUseCase> {
  private final SearchrfidModule module;

  private final Provider<SearchrfidRepository> repositoryProvider;

  public SearchrfidModule_ProvideSearchrfidUseCaseFactory(SearchrfidModule module,
      Provider<SearchrfidRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchrfidUseCase get() {
    // The repository provider is queried on every call. The component wraps that provider in
    // DoubleCheck, so repeated calls there reuse one repository.
    return provideSearchrfidUseCase(module, repositoryProvider.get());
  }

  public static SearchrfidModule_ProvideSearchrfidUseCaseFactory create(SearchrfidModule module,
      Provider<SearchrfidRepository> repositoryProvider) {
    return new SearchrfidModule_ProvideSearchrfidUseCaseFactory(module, repositoryProvider);
  }

  public static SearchrfidUseCase provideSearchrfidUseCase(SearchrfidModule instance,
      SearchrfidRepository repository) {
    // A null use case from the module is rejected here, so it cannot be handed on to the
    // presenter.
    return Preconditions.checkNotNull(instance.provideSearchrfidUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
