/*
 * Reads the Context from a SynchModule on every get() with no caching. DaggerSynchComponent uses
 * it unwrapped, so each consumer triggers a fresh call to the module.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SynchModule_ProvideContextFactory implements Factory<Context> {
  private final SynchModule module;

  public SynchModule_ProvideContextFactory(SynchModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SynchModule_ProvideContextFactory create(SynchModule module) {
    return new SynchModule_ProvideContextFactory(module);
  }

  /**
   * A null Context from the module becomes a NullPointerException here.
   */
  public static Context provideContext(SynchModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
