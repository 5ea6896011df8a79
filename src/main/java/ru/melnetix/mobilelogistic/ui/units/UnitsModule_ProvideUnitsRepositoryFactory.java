/*
 * Creates a UnitsRepository from a DbAdapter and a Context. On every get() each of these is
 * fetched from its own provider, then passed along with the module to provideUnitsRepository. The
 * factory keeps no instance; DaggerUnitsComponent wraps it in DoubleCheck to hold one. A null
 * repository from the module triggers a NullPointerException.
 */
package ru.melnetix.mobilelogistic.ui.units;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.UnitsRepository;

public final class UnitsModule_ProvideUnitsRepositoryFactory implements Factory<UnitsRepository> {
  private final UnitsModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public UnitsModule_ProvideUnitsRepositoryFactory(
      UnitsModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnitsRepository get() {
    // Java evaluates arguments left to right, so the DbAdapter is requested before the Context on
    // each call.
    return provideUnitsRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static UnitsModule_ProvideUnitsRepositoryFactory create(
      UnitsModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new UnitsModule_ProvideUnitsRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static UnitsRepository provideUnitsRepository(
      UnitsModule instance, DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUnitsRepository(dbAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
