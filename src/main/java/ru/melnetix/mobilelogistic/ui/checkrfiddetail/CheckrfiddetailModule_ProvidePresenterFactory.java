/*
 * Builds the checkrfiddetail presenter through CheckrfiddetailModule, feeding it a use case pulled
 * from an injected provider. get first obtains the use case, then passes it to the static
 * providePresenter, which calls the module and rejects a null presenter.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CheckrfiddetailUseCase;

public final class CheckrfiddetailModule_ProvidePresenterFactory implements Factory<CheckrfiddetailPresenter> {
  private final CheckrfiddetailModule module;

  private final Provider<CheckrfiddetailUseCase> useCaseProvider;

  public CheckrfiddetailModule_ProvidePresenterFactory(CheckrfiddetailModule module,
      Provider<CheckrfiddetailUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CheckrfiddetailPresenter get() {
    // The use case is fetched on every get call; whether it is fresh or shared depends on the
    // provider handed to create.
    return providePresenter(module, useCaseProvider.get());
  }

  public static CheckrfiddetailModule_ProvidePresenterFactory create(CheckrfiddetailModule module,
      Provider<CheckrfiddetailUseCase> useCaseProvider) {
    return new CheckrfiddetailModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static CheckrfiddetailPresenter providePresenter(CheckrfiddetailModule instance,
      CheckrfiddetailUseCase useCase) {
    // A null from the module's providePresenter raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
