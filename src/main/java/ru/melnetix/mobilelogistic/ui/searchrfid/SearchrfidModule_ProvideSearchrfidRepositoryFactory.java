/*
 * Creates the search repository from a DbAdapter and a Context, both taken from providers at get()
 * time and passed to SearchrfidModule.provideSearchrfidRepository. In the component, the DbAdapter
 * provider is itself built from the same Context provider that is passed here.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.SearchrfidRepository;

public final class SearchrfidModule_ProvideSearchrfidRepositoryFactory implements Factory<SearchrfidRepository> {
  private final SearchrfidModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public SearchrfidModule_ProvideSearchrfidRepositoryFactory(SearchrfidModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchrfidRepository get() {
    // Arguments are evaluated left to right, so the DbAdapter is obtained before the Context. A
    // null repository from the module throws with the message below rather than reaching the use
    // case.
    return provideSearchrfidRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static SearchrfidModule_ProvideSearchrfidRepositoryFactory create(SearchrfidModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new SearchrfidModule_ProvideSearchrfidRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static SearchrfidRepository provideSearchrfidRepository(SearchrfidModule instance,
      DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(instance.provideSearchrfidRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
