/*
 * Builds CodingrfidRepository from a DbAdapter and an Android Context, both taken from providers,
 * via CodingrfidModule. get resolves the adapter, then the context, and passes them to the static
 * provideCodingrfidRepository, which calls the module and rejects a null result. Nothing is
 * cached, so repeated get calls ask the module anew unless the caller caches.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.CodingrfidRepository;

public final class CodingrfidModule_ProvideCodingrfidRepositoryFactory implements Factory<CodingrfidRepository> {
  private final CodingrfidModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public CodingrfidModule_ProvideCodingrfidRepositoryFactory(CodingrfidModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CodingrfidRepository get() {
    // Java evaluates arguments left to right, so dbAdapterProvider is called before
    // contextProvider, and an exception from the first skips the second.
    return provideCodingrfidRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static CodingrfidModule_ProvideCodingrfidRepositoryFactory create(CodingrfidModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new CodingrfidModule_ProvideCodingrfidRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static CodingrfidRepository provideCodingrfidRepository(CodingrfidModule instance,
      DbAdapter dbAdapter, Context context) {
    // A null repository from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCodingrfidRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
