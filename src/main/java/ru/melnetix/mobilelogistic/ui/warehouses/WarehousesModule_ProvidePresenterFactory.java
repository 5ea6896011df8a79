/*
 * Creates a WarehousesPresenter in two steps: it first takes a WarehousesUseCase from its
 * provider, then hands it to WarehousesModule.providePresenter. The factory keeps nothing between
 * calls, so each get() yields a new presenter unless a caching wrapper sits in front, as in
 * DaggerWarehousesComponent. A null presenter from the module throws a NullPointerException.
 */
package ru.melnetix.mobilelogistic.ui.warehouses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.WarehousesUseCase;

public final class WarehousesModule_ProvidePresenterFactory implements Factory<WarehousesPresenter> {
  private final WarehousesModule module;

  private final Provider<WarehousesUseCase> useCaseProvider;

  public WarehousesModule_ProvidePresenterFactory(
      WarehousesModule module, Provider<WarehousesUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WarehousesPresenter get() {
    // The use case is fetched first, so any error while building it shows up as a failure of this
    // get().
    return providePresenter(module, useCaseProvider.get());
  }

  public static WarehousesModule_ProvidePresenterFactory create(
      WarehousesModule module, Provider<WarehousesUseCase> useCaseProvider) {
    return new WarehousesModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static WarehousesPresenter providePresenter(
      WarehousesModule instance, WarehousesUseCase useCase) {
    return Preconditions.checkNotNull(
        instance.providePresenter(useCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
