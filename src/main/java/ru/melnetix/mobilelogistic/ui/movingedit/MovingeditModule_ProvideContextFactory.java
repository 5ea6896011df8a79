/*
 * Hands out the Context held by a MovingeditModule. Each get() calls the module's provideContext
 * and throws a NullPointerException instead of returning null. No value is cached, so the module
 * is asked again on every call.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovingeditModule_ProvideContextFactory implements Factory<Context> {
  private final MovingeditModule module;

  public MovingeditModule_ProvideContextFactory(MovingeditModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MovingeditModule_ProvideContextFactory create(MovingeditModule module) {
    return new MovingeditModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MovingeditModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
