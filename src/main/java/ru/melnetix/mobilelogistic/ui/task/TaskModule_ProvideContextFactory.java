/*
 * Supplies a Context by asking the TaskModule on every get(), with no caching, and rejects a null
 * result.
 */
package ru.melnetix.mobilelogistic.ui.task;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskModule_ProvideContextFactory implements Factory<Context> {
  private final TaskModule module;

  public TaskModule_ProvideContextFactory(TaskModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static TaskModule_ProvideContextFactory create(TaskModule module) {
    return new TaskModule_ProvideContextFactory(module);
  }

  /**
   * A null from the module raises NullPointerException with this message instead of passing null
   * on to the database adapter.
   */
  public static Context provideContext(TaskModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
