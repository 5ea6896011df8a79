/*
 * Builds a WarehousesPresenter through its constructor, reading the use case from a provider on
 * each get(). newInstance does the same with a use case passed in directly. Neither path goes
 * through WarehousesModule, and no instance is kept between calls.
 */
package ru.melnetix.mobilelogistic.ui.warehouses;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.WarehousesUseCase;

public final class WarehousesPresenter_Factory implements Factory<WarehousesPresenter> {
  private final Provider<WarehousesUseCase> useCaseProvider;

  public WarehousesPresenter_Factory(Provider<WarehousesUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WarehousesPresenter get() {
    return new WarehousesPresenter(useCaseProvider.get());
  }

  public static WarehousesPresenter_Factory create(Provider<WarehousesUseCase> useCaseProvider) {
    return new WarehousesPresenter_Factory(useCaseProvider);
  }

  public static WarehousesPresenter newInstance(WarehousesUseCase useCase) {
    return new WarehousesPresenter(useCase);
  }
}
