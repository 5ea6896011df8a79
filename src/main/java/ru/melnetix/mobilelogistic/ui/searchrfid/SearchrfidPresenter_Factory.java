/*
 * Builds a SearchrfidPresenter through its constructor, using a use case taken from the provider,
 * rather than through SearchrfidModule. Unlike the module factories, it does no null check on the
 * result, because a constructor cannot return null.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.SearchrfidUseCase;

public final class SearchrfidPresenter_Factory implements Factory<SearchrfidPresenter> {
  private final Provider<SearchrfidUseCase> searchrfidUseCaseProvider;

  public SearchrfidPresenter_Factory(Provider<SearchrfidUseCase> searchrfidUseCaseProvider) {
    this.searchrfidUseCaseProvider = searchrfidUseCaseProvider;
  }

  @Override
  public SearchrfidPresenter get() {
    return newInstance(searchrfidUseCaseProvider.get());
  }

  public static SearchrfidPresenter_Factory create(
      Provider<SearchrfidUseCase> searchrfidUseCaseProvider) {
    return new SearchrfidPresenter_Factory(searchrfidUseCaseProvider);
  }

  public static SearchrfidPresenter newInstance(SearchrfidUseCase searchrfidUseCase) {
    return new SearchrfidPresenter(searchrfidUseCase);
  }
}
