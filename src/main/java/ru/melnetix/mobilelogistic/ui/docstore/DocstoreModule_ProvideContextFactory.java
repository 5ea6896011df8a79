/*
 * Exposes DocstoreModule.provideContext as a Factory of Context. Each get() calls the module again
 * without caching. A null context stops with a NullPointerException carrying the message shown, so
 * code that reads this provider never receives null from it.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocstoreModule_ProvideContextFactory implements Factory<Context> {
  private final DocstoreModule module;

  public DocstoreModule_ProvideContextFactory(DocstoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DocstoreModule_ProvideContextFactory create(DocstoreModule module) {
    return new DocstoreModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DocstoreModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
