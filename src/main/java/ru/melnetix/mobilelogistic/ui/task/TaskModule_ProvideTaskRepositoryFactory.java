/*
 * Produces a TaskRepository from the TaskModule, given a DbAdapter and a Context taken from
 * providers on each get(). The result is checked, so a null repository fails at once instead of
 * reaching the use cases.
 */
package ru.melnetix.mobilelogistic.ui.task;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.TaskRepository;

public final class TaskModule_ProvideTaskRepositoryFactory implements Factory<TaskRepository> {
  private final TaskModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public TaskModule_ProvideTaskRepositoryFactory(
      TaskModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskRepository get() {
    // Each call asks both providers afresh and calls the module again, so without an outer cache
    // every get() yields whatever repository the module returns that time.
    return provideTaskRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static TaskModule_ProvideTaskRepositoryFactory create(
      TaskModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new TaskModule_ProvideTaskRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  /**
   * Throws NullPointerException with the message if the module returns null; dbAdapter and context
   * are passed through unchecked.
   */
  public static TaskRepository provideTaskRepository(
      TaskModule instance, DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTaskRepository(dbAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
