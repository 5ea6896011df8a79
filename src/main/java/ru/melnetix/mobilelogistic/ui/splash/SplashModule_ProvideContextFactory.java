/*
 * Supplies the Context from a SplashModule on each get() and caches nothing, so every call asks
 * the module again.
 */
package ru.melnetix.mobilelogistic.ui.splash;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideContextFactory implements Factory<Context> {
  private final SplashModule module;

  public SplashModule_ProvideContextFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SplashModule_ProvideContextFactory create(SplashModule module) {
    return new SplashModule_ProvideContextFactory(module);
  }

  /**
   * If the module's provideContext() returns null, this throws a NullPointerException with this
   * message instead of returning null.
   */
  public static Context provideContext(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
