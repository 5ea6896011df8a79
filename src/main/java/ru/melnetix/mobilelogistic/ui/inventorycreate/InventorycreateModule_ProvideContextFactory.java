/*
 * Exposes InventorycreateModule.provideContext as a Dagger provider; it asks the module again on
 * every get() and rejects a null Context.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideContextFactory implements Factory<Context> {
  private final InventorycreateModule module;

  public InventorycreateModule_ProvideContextFactory(InventorycreateModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static InventorycreateModule_ProvideContextFactory create(InventorycreateModule module) {
    return new InventorycreateModule_ProvideContextFactory(module);
  }

  public static Context provideContext(InventorycreateModule instance) {
    // The component feeds this Context to both DbAdapter and the repository, so a null here would
    // fail as soon as the repository is first built.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
