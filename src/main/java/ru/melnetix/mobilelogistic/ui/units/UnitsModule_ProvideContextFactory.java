/*
 * Supplies a Context by calling provideContext on the given UnitsModule at every get(), with no
 * caching. A null result fails with a NullPointerException that carries the message shown.
 */
package ru.melnetix.mobilelogistic.ui.units;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitsModule_ProvideContextFactory implements Factory<Context> {
  private final UnitsModule module;

  public UnitsModule_ProvideContextFactory(UnitsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static UnitsModule_ProvideContextFactory create(UnitsModule module) {
    return new UnitsModule_ProvideContextFactory(module);
  }

  /**
   * This static form lets a caller fetch the context from a module without creating a factory.
   */
  public static Context provideContext(UnitsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
