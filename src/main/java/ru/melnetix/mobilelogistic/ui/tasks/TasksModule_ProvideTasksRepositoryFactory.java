/*
 * Creates a TasksRepository by passing a DbAdapter and a Context to the module's
 * provideTasksRepository. Both dependencies come from providers, queried on each get. The static
 * helper rejects a null repository with the given message. DaggerTasksComponent wraps this factory
 * in DoubleCheck, so one repository serves the whole component.
 */
package ru.melnetix.mobilelogistic.ui.tasks;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.TasksRepository;

public final class TasksModule_ProvideTasksRepositoryFactory implements Factory<TasksRepository> {
  private final TasksModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public TasksModule_ProvideTasksRepositoryFactory(TasksModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TasksRepository get() {
    // The DbAdapter is obtained before the Context because of left-to-right argument evaluation;
    // an exception from the adapter provider stops the call before the context is requested.
    return provideTasksRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static TasksModule_ProvideTasksRepositoryFactory create(TasksModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new TasksModule_ProvideTasksRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static TasksRepository provideTasksRepository(TasksModule instance,
      DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(instance.provideTasksRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
