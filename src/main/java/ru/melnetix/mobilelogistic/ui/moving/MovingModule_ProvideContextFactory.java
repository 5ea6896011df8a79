/*
 * Supplies the Context returned by MovingModule.provideContext and rejects a null result. Nothing
 * is cached here, so every get calls the module again.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovingModule_ProvideContextFactory implements Factory<Context> {
  private final MovingModule module;

  public MovingModule_ProvideContextFactory(MovingModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MovingModule_ProvideContextFactory create(MovingModule module) {
    return new MovingModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MovingModule instance) {
    // A null context from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
