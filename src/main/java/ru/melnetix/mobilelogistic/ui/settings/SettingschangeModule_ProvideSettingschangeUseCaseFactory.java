/*
 * Turns SettingschangeModule.provideSettingschangeUseCase into a Factory that needs nothing but
 * the module. Each get calls the module afresh, so sharing one use case depends on an outer
 * wrapper such as DoubleCheck.
 */
package ru.melnetix.mobilelogistic.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.domain.usecases.SettingschangeUseCase;

public final class SettingschangeModule_ProvideSettingschangeUseCaseFactory implements Factory<SettingschangeUseCase> {
  private final SettingschangeModule module;

  public SettingschangeModule_ProvideSettingschangeUseCaseFactory(SettingschangeModule module) {
    this.module = module;
  }

  @Override
  public SettingschangeUseCase get() {
    return provideSettingschangeUseCase(module);
  }

  public static SettingschangeModule_ProvideSettingschangeUseCaseFactory create(
      SettingschangeModule module) {
    return new SettingschangeModule_ProvideSettingschangeUseCaseFactory(module);
  }

  public static SettingschangeUseCase provideSettingschangeUseCase(SettingschangeModule instance) {
    // A null returned by the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSettingschangeUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
