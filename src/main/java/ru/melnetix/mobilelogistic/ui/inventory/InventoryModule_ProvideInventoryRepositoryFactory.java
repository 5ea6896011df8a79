/*
 * Creates the InventoryRepository from a DbAdapter and a Context, each pulled from its own
 * provider, and hands them to InventoryModule.provideInventoryRepository. In
 * DaggerInventoryComponent this factory is wrapped in DoubleCheck, so get() runs once per
 * component and the resulting repository is shared by all three inventory use cases.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.InventoryRepository;

public final class InventoryModule_ProvideInventoryRepositoryFactory implements Factory<InventoryRepository> {
  private final InventoryModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public InventoryModule_ProvideInventoryRepositoryFactory(
      InventoryModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InventoryRepository get() {
    // Java evaluates arguments left to right, so the DbAdapter is obtained before the context.
    // Neither provider is cached here, so each get() asks both of them again.
    return provideInventoryRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static InventoryModule_ProvideInventoryRepositoryFactory create(
      InventoryModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    return new InventoryModule_ProvideInventoryRepositoryFactory(
        module, dbAdapterProvider, contextProvider);
  }

  public static InventoryRepository provideInventoryRepository(
      InventoryModule instance, DbAdapter dbAdapter, Context context) {
    // A null repository from the module throws NullPointerException with this message, so the use
    // cases never receive null.
    return Preconditions.checkNotNull(
        instance.provideInventoryRepository(dbAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
