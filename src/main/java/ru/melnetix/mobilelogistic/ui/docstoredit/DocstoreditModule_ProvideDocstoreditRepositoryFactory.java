/*
 * Supplies a DocstoreditRepository: get() pulls a DbAdapter and a Context from their providers and
 * hands both, with the module, to the static provide method, which calls the module and refuses a
 * null result.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.DocstoreditRepository;

public final class DocstoreditModule_ProvideDocstoreditRepositoryFactory implements Factory<DocstoreditRepository> {
  private final DocstoreditModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public DocstoreditModule_ProvideDocstoreditRepositoryFactory(DocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocstoreditRepository get() {
    // Both providers are called on each get(), the DbAdapter one first, since Java evaluates
    // arguments left to right; nothing is kept between calls.
    return provideDocstoreditRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static DocstoreditModule_ProvideDocstoreditRepositoryFactory create(DocstoreditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new DocstoreditModule_ProvideDocstoreditRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static DocstoreditRepository provideDocstoreditRepository(DocstoreditModule instance,
      DbAdapter dbAdapter, Context context) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.provideDocstoreditRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
