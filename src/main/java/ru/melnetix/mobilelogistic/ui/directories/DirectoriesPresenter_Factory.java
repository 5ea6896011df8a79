/*
 * Creates a DirectoriesPresenter directly through its constructor rather than through
 * DirectoriesModule. It takes the use case from the held provider on each get(). Nothing here
 * checks for null and nothing is cached, so every get() or newInstance call yields a new
 * presenter.
 */
package ru.melnetix.mobilelogistic.ui.directories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.DirectoriesUseCase;

public final class DirectoriesPresenter_Factory implements Factory<DirectoriesPresenter> {
  private final Provider<DirectoriesUseCase> useCaseProvider;

  public DirectoriesPresenter_Factory(Provider<DirectoriesUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DirectoriesPresenter get() {
    return new DirectoriesPresenter(useCaseProvider.get());
  }

  public static DirectoriesPresenter_Factory create(
      Provider<DirectoriesUseCase> useCaseProvider) {
    return new DirectoriesPresenter_Factory(useCaseProvider);
  }

  public static DirectoriesPresenter newInstance(DirectoriesUseCase useCase) {
    return new DirectoriesPresenter(useCase);
  }
}
