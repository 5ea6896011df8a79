/*
 * Creates a WarehousesRepository from a DbAdapter and a Context. On every get() each is pulled
 * from its own provider, and the two are passed with the module to provideWarehousesRepository. No
 * instance is kept here; DaggerWarehousesComponent wraps this factory in DoubleCheck so that one
 * repository is shared. A null repository from the module is turned into a NullPointerException.
 */
package ru.melnetix.mobilelogistic.ui.warehouses;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.WarehousesRepository;

public final class WarehousesModule_ProvideWarehousesRepositoryFactory implements Factory<WarehousesRepository> {
  private final WarehousesModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public WarehousesModule_ProvideWarehousesRepositoryFactory(
      WarehousesModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WarehousesRepository get() {
    // Arguments are evaluated left to right, so the DbAdapter provider is asked before the context
    // provider on each call.
    return provideWarehousesRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static WarehousesModule_ProvideWarehousesRepositoryFactory create(
      WarehousesModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new WarehousesModule_ProvideWarehousesRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  /**
   * This lets a caller build the repository from an adapter and context it already holds, without
   * going through providers.
   */
  public static WarehousesRepository provideWarehousesRepository(
      WarehousesModule instance, DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(
        instance.provideWarehousesRepository(dbAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
