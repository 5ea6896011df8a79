/*
 * Exposes the module's Context as a Factory, rejecting null, with a static form for callers that
 * already hold the module.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocstoreditModule_ProvideContextFactory implements Factory<Context> {
  private final DocstoreditModule module;

  public DocstoreditModule_ProvideContextFactory(DocstoreditModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Goes back to the module on every call, so any caching has to come from a wrapper such as
    // DoubleCheck.
    return provideContext(module);
  }

  public static DocstoreditModule_ProvideContextFactory create(DocstoreditModule module) {
    return new DocstoreditModule_ProvideContextFactory(module);
  }

  // A null context from the module fails here with a NullPointerException, not later when it is
  // used.
  public static Context provideContext(DocstoreditModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
