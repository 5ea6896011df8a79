/*
 * Supplies a Context by asking the WarehousesModule for it at every get(), with no caching. If the
 * module returns null, a NullPointerException carrying the message shown is thrown instead of
 * passing the null on.
 */
package ru.melnetix.mobilelogistic.ui.warehouses;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WarehousesModule_ProvideContextFactory implements Factory<Context> {
  private final WarehousesModule module;

  public WarehousesModule_ProvideContextFactory(WarehousesModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static WarehousesModule_ProvideContextFactory create(WarehousesModule module) {
    return new WarehousesModule_ProvideContextFactory(module);
  }

  /**
   * This static helper lets a caller read the context from a module without a factory instance.
   */
  public static Context provideContext(WarehousesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
