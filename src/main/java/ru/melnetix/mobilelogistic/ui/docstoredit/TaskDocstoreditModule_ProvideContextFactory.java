/*
 * Hands out the Context that TaskDocstoreditModule supplies, asking the module again on every
 * get() call with no caching here.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskDocstoreditModule_ProvideContextFactory implements Factory<Context> {
  private final TaskDocstoreditModule module;

  public TaskDocstoreditModule_ProvideContextFactory(TaskDocstoreditModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static TaskDocstoreditModule_ProvideContextFactory create(TaskDocstoreditModule module) {
    return new TaskDocstoreditModule_ProvideContextFactory(module);
  }

  /**
   * A null Context from the module becomes a NullPointerException carrying this message instead of
   * being returned.
   */
  public static Context provideContext(TaskDocstoreditModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
