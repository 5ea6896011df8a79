/*
 * Supplies an Android Context taken from CodingrfidModule, rejecting null; get asks the module
 * again on every call.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodingrfidModule_ProvideContextFactory implements Factory<Context> {
  private final CodingrfidModule module;

  public CodingrfidModule_ProvideContextFactory(CodingrfidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CodingrfidModule_ProvideContextFactory create(CodingrfidModule module) {
    return new CodingrfidModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CodingrfidModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns a null
    // Context.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
