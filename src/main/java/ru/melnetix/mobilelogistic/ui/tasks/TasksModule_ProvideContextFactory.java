/*
 * Supplies the Android Context held by a TasksModule. Each get asks the module again without
 * caching. The static helper turns a null result into an immediate failure with the given message.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TasksModule_ProvideContextFactory implements Factory<Context> {
  private final TasksModule module;

  public TasksModule_ProvideContextFactory(TasksModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static TasksModule_ProvideContextFactory create(TasksModule module) {
    return new TasksModule_ProvideContextFactory(module);
  }

  public static Context provideContext(TasksModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
