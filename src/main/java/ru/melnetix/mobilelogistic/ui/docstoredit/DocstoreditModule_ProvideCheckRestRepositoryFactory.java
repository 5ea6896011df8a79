/*
 * Provides a CheckRestRepository from a DocstoreditModule. Each get() first pulls a DbAdapter and
 * a Context from their providers, then passes both to the module's method. Whether those are fresh
 * or shared depends on how the caller wrapped the providers. The static method lets callers that
 * already hold a DbAdapter and Context skip the providers.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.CheckRestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocstoreditModule_ProvideCheckRestRepositoryFactory implements Factory<CheckRestRepository> {
  private final DocstoreditModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public DocstoreditModule_ProvideCheckRestRepositoryFactory(DocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckRestRepository get() {
    // The DbAdapter is fetched before the Context, and nothing here is cached between calls.
    return provideCheckRestRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static DocstoreditModule_ProvideCheckRestRepositoryFactory create(DocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new DocstoreditModule_ProvideCheckRestRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  // The result must not be null; a null from the module raises NullPointerException with this
  // message.
  public static CheckRestRepository provideCheckRestRepository(DocstoreditModule instance,
      DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(instance.provideCheckRestRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
