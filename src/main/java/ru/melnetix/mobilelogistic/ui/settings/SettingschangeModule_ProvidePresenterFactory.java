/*
 * Turns SettingschangeModule.providePresenter into a Factory. On each get it pulls a use case from
 * settingschangeUseCaseProvider, then lets the module build the presenter from that use case. It
 * keeps no result itself, so repeated calls reach the module every time unless a caching provider
 * wraps this factory.
 */
package ru.melnetix.mobilelogistic.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.SettingschangeUseCase;

public final class SettingschangeModule_ProvidePresenterFactory implements Factory<SettingschangePresenter> {
  private final SettingschangeModule module;

  private final Provider<SettingschangeUseCase> settingschangeUseCaseProvider;

  public SettingschangeModule_ProvidePresenterFactory(SettingschangeModule module,
      Provider<SettingschangeUseCase> settingschangeUseCaseProvider) {
    this.module = module;
    this.settingschangeUseCaseProvider = settingschangeUseCaseProvider;
  }

  @Override
  public SettingschangePresenter get() {
    return providePresenter(module, settingschangeUseCaseProvider.get());
  }

  public static SettingschangeModule_ProvidePresenterFactory create(SettingschangeModule module,
      Provider<SettingschangeUseCase> settingschangeUseCaseProvider) {
    return new SettingschangeModule_ProvidePresenterFactory(module, settingschangeUseCaseProvider);
  }

  public static SettingschangePresenter providePresenter(SettingschangeModule instance,
      SettingschangeUseCase settingschangeUseCase) {
    // A null from the module is rejected here with a NullPointerException and this message, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.providePresenter(settingschangeUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
