/*
 * Exposes the Context returned by CheckrfidModule.provideContext as a Dagger factory. Each get
 * asks the module again and throws NullPointerException on null. DaggerCheckrfidComponent passes
 * this uncached factory to both the DbAdapter factory and the repository factory.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckrfidModule_ProvideContextFactory implements Factory<Context> {
  private final CheckrfidModule module;

  public CheckrfidModule_ProvideContextFactory(CheckrfidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static CheckrfidModule_ProvideContextFactory create(CheckrfidModule module) {
    return new CheckrfidModule_ProvideContextFactory(module);
  }

  public static Context provideContext(CheckrfidModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
