/*
 * Wraps DocumentsModule.provideContext as a Provider and caches nothing, so every get calls the
 * module again. A null result from the module is turned into a NullPointerException carrying the
 * message shown.
 */
package ru.melnetix.mobilelogistic.ui.documents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentsModule_ProvideContextFactory implements Factory<Context> {
  private final DocumentsModule module;

  public DocumentsModule_ProvideContextFactory(DocumentsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DocumentsModule_ProvideContextFactory create(DocumentsModule module) {
    return new DocumentsModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DocumentsModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
