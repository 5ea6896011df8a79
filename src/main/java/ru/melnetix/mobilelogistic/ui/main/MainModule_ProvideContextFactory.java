/*
 * Supplies a Context to the dependency graph from a MainModule: get() calls the static
 * provideContext, which asks the module each time and rejects a null result, while create() only
 * wraps the module.
 */
package ru.melnetix.mobilelogistic.ui.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MainModule_ProvideContextFactory create(MainModule module) {
    return new MainModule_ProvideContextFactory(module);
  }

  /** Proxies {@link MainModule#provideContext()}. */
  public static Context provideContext(MainModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(
        instance.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
