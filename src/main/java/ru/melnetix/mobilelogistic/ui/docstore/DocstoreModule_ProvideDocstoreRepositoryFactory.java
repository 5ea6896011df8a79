/*
 * Builds a DocstoreRepository by calling DocstoreModule.provideDocstoreRepository with a DbAdapter
 * and a Context, each taken from its own provider. A null repository is rejected with a
 * NullPointerException. DaggerDocstoreComponent passes uncached adapter and context providers, so
 * each get() would make a fresh adapter; the component therefore wraps this factory in DoubleCheck
 * so that construction happens once.
 */
package ru.melnetix.mobilelogistic.ui.docstore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.DocstoreRepository;

public final class DocstoreModule_ProvideDocstoreRepositoryFactory
    implements Factory<DocstoreRepository> {
  private final DocstoreModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public DocstoreModule_ProvideDocstoreRepositoryFactory(
      DocstoreModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocstoreRepository get() {
    // Java evaluates the arguments left to right, so the adapter provider is called before the
    // context provider.
    return provideDocstoreRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static DocstoreModule_ProvideDocstoreRepositoryFactory create(
      DocstoreModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    return new DocstoreModule_ProvideDocstoreRepositoryFactory(
        module, dbAdapterProvider, contextProvider);
  }

  public static DocstoreRepository provideDocstoreRepository(
      DocstoreModule instance, DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(
        instance.provideDocstoreRepository(dbAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
