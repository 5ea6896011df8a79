/*
 * Supplies the CheckRestRepository that TaskDocstoreditModule makes from a DbAdapter and a
 * Context. The module instance is fixed at construction. The two inputs are pulled from their
 * providers anew on each get() call and passed to the static provide method, which adds a null
 * check on the module's result.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.CheckRestRepository;

public final class TaskDocstoreditModule_ProvideCheckRestRepositoryFactory
    implements Factory<CheckRestRepository> {
  private final TaskDocstoreditModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public TaskDocstoreditModule_ProvideCheckRestRepositoryFactory(
      TaskDocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckRestRepository get() {
    // The DbAdapter is requested before the Context because arguments are evaluated left to right.
    // Whether either is a new object on each call depends on its provider.
    return provideCheckRestRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static TaskDocstoreditModule_ProvideCheckRestRepositoryFactory create(
      TaskDocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    return new TaskDocstoreditModule_ProvideCheckRestRepositoryFactory(
        module, dbAdapterProvider, contextProvider);
  }

  /**
   * This method can be used without providers. A null repository from the module raises a
   * NullPointerException instead of being returned.
   */
  public static CheckRestRepository provideCheckRestRepository(
      TaskDocstoreditModule instance, DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(
        instance.provideCheckRestRepository(dbAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
