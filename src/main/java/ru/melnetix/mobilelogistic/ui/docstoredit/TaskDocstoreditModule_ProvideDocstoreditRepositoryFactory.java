/*
 * Builds a DocstoreditRepository from a DbAdapter and a Context by calling
 * TaskDocstoreditModule.provideDocstoreditRepository. On each call, get pulls values from both
 * providers and passes them to the static method, which rejects a null repository.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.DocstoreditRepository;

public final class TaskDocstoreditModule_ProvideDocstoreditRepositoryFactory implements Factory<DocstoreditRepository> {
  private final TaskDocstoreditModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public TaskDocstoreditModule_ProvideDocstoreditRepositoryFactory(TaskDocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocstoreditRepository get() {
    // Both providers are read again on every call; whether that gives the same DbAdapter or
    // Context each time depends on how those providers are scoped.
    return provideDocstoreditRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static TaskDocstoreditModule_ProvideDocstoreditRepositoryFactory create(TaskDocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new TaskDocstoreditModule_ProvideDocstoreditRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static DocstoreditRepository provideDocstoreditRepository(TaskDocstoreditModule instance,
      DbAdapter dbAdapter, Context context) {
    // A null repository from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideDocstoreditRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
