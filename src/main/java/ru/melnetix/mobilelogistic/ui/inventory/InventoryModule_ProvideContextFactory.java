/*
 * Exposes InventoryModule.provideContext as a Factory, so the inventory component can feed a
 * context into both the DbAdapter and the repository factories. Each get() calls the module method
 * again.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryModule_ProvideContextFactory implements Factory<Context> {
  private final InventoryModule module;

  public InventoryModule_ProvideContextFactory(InventoryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static InventoryModule_ProvideContextFactory create(InventoryModule module) {
    return new InventoryModule_ProvideContextFactory(module);
  }

  public static Context provideContext(InventoryModule instance) {
    // A null context turns into a NullPointerException here, before it can reach DbAdapter or the
    // repository.
    return Preconditions.checkNotNull(
        instance.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
