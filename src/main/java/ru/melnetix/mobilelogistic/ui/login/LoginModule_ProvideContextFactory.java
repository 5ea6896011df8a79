/*
 * Supplies a Context from LoginModule.provideContext; nothing is cached here, so each get calls
 * the module method again.
 */
package ru.melnetix.mobilelogistic.ui.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideContextFactory implements Factory<Context> {
  private final LoginModule module;

  public LoginModule_ProvideContextFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LoginModule_ProvideContextFactory create(LoginModule module) {
    return new LoginModule_ProvideContextFactory(module);
  }

  /** Proxies {@link LoginModule#provideContext()}. */
  public static Context provideContext(LoginModule instance) {
    // A null result from the module raises NullPointerException with this message instead of being
    // passed on to DbAdapter or the repository.
    return Preconditions.checkNotNull(
        instance.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
