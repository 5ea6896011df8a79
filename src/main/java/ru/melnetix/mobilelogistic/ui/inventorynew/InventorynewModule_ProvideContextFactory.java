/*
 * Supplies a Context by calling the module's provideContext on each get, with no caching. It
 * throws a NullPointerException if the module returns null, so downstream providers never receive
 * a null context.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventorynewModule_ProvideContextFactory implements Factory<Context> {
  private final InventorynewModule module;

  public InventorynewModule_ProvideContextFactory(InventorynewModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static InventorynewModule_ProvideContextFactory create(InventorynewModule module) {
    return new InventorynewModule_ProvideContextFactory(module);
  }

  public static Context provideContext(InventorynewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
