/*
 * Creates a UnitsPresenter in two steps: it pulls a UnitsUseCase from its provider, then passes it
 * to UnitsModule.providePresenter. Each get() repeats both steps, and any reuse comes from a
 * wrapper such as the DoubleCheck in DaggerUnitsComponent. A null presenter from the module throws
 * a NullPointerException.
 */
package ru.melnetix.mobilelogistic.ui.units;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.UnitsUseCase;

public final class UnitsModule_ProvidePresenterFactory implements Factory<UnitsPresenter> {
  private final UnitsModule module;

  private final Provider<UnitsUseCase> useCaseProvider;

  public UnitsModule_ProvidePresenterFactory(
      UnitsModule module, Provider<UnitsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UnitsPresenter get() {
    // The use case is resolved before the module is called, so a failure while building it
    // surfaces from this get().
    return providePresenter(module, useCaseProvider.get());
  }

  public static UnitsModule_ProvidePresenterFactory create(
      UnitsModule module, Provider<UnitsUseCase> useCaseProvider) {
    return new UnitsModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static UnitsPresenter providePresenter(UnitsModule instance, UnitsUseCase useCase) {
    return Preconditions.checkNotNull(
        instance.providePresenter(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
