/*
 * Supplies the Android Context from SearchrfidModule.provideContext, either through get() on the
 * held module or through the static method. Preconditions.checkNotNull turns a null result into a
 * NullPointerException with the message shown.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchrfidModule_ProvideContextFactory implements Factory<Context> {
  private final SearchrfidModule module;

  public SearchrfidModule_ProvideContextFactory(SearchrfidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SearchrfidModule_ProvideContextFactory create(SearchrfidModule module) {
    return new SearchrfidModule_ProvideContextFactory(module);
  }

  public static Context provideContext(SearchrfidModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
