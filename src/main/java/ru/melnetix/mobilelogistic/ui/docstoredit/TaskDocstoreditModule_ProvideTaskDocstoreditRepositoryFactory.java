/*
 * Builds a TaskDocstoreditRepository from a DbAdapter and a Context via
 * TaskDocstoreditModule.provideTaskDocstoreditRepository. It takes the same inputs as the
 * DocstoreditRepository factory in this package, but calls a different module method and returns a
 * different repository type.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.TaskDocstoreditRepository;

public final class TaskDocstoreditModule_ProvideTaskDocstoreditRepositoryFactory implements Factory<TaskDocstoreditRepository> {
  private final TaskDocstoreditModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public TaskDocstoreditModule_ProvideTaskDocstoreditRepositoryFactory(TaskDocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskDocstoreditRepository get() {
    // Both providers are read on every call, the DbAdapter first and then the Context, before the
    // module method runs.
    return provideTaskDocstoreditRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static TaskDocstoreditModule_ProvideTaskDocstoreditRepositoryFactory create(TaskDocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new TaskDocstoreditModule_ProvideTaskDocstoreditRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static TaskDocstoreditRepository provideTaskDocstoreditRepository(TaskDocstoreditModule instance,
      DbAdapter dbAdapter, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTaskDocstoreditRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
