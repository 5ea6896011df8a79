/*
 * Adapts ServicesModule.providePresenter to the Factory interface. Each get call pulls a use case
 * from the supplied provider and asks the module for a presenter built with it. Any sharing of the
 * presenter is left to whatever wraps this factory, such as the component's DoubleCheck.
 */
package ru.melnetix.mobilelogistic.ui.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.ServicesUseCase;

public final class ServicesModule_ProvidePresenterFactory implements Factory<ServicesPresenter> {
  private final ServicesModule module;

  private final Provider<ServicesUseCase> useCaseProvider;

  public ServicesModule_ProvidePresenterFactory(ServicesModule module,
      Provider<ServicesUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ServicesPresenter get() {
    return providePresenter(module, useCaseProvider.get());
  }

  public static ServicesModule_ProvidePresenterFactory create(ServicesModule module,
      Provider<ServicesUseCase> useCaseProvider) {
    return new ServicesModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static ServicesPresenter providePresenter(ServicesModule instance,
      ServicesUseCase useCase) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting a null presenter reach the view.
    return Preconditions.checkNotNull(instance.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
