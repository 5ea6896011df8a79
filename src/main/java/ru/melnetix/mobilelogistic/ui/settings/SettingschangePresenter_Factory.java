/*
 * Produces a SettingschangePresenter through its constructor rather than through the module. get
 * obtains the use case from the held provider, while newInstance accepts one directly.
 */
package ru.melnetix.mobilelogistic.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.SettingschangeUseCase;

public final class SettingschangePresenter_Factory implements Factory<SettingschangePresenter> {
  private final Provider<SettingschangeUseCase> useCaseProvider;

  public SettingschangePresenter_Factory(Provider<SettingschangeUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SettingschangePresenter get() {
    // No instance is kept, so each call builds a new presenter.
    return new SettingschangePresenter(useCaseProvider.get());
  }

  public static SettingschangePresenter_Factory create(
      Provider<SettingschangeUseCase> useCaseProvider) {
    return new SettingschangePresenter_Factory(useCaseProvider);
  }

  public static SettingschangePresenter newInstance(SettingschangeUseCase useCase) {
    return new SettingschangePresenter(useCase);
  }
}
