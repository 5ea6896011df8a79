/*
 * Builds the InventorycreateRepository from a DbAdapter and a Context through
 * InventorycreateModule.provideInventorycreateRepository. Each get() requests both dependencies
 * and calls the module again. In DaggerInventorycreateComponent this factory is wrapped in
 * DoubleCheck, so it runs once and every inventory-creation use case shares the repository it
 * returns.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.InventorycreateRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventorycreateModule_ProvideInventorycreateRepositoryFactory implements Factory<InventorycreateRepository> {
  private final InventorycreateModule module;

  // Listed before contextProvider because the module method takes the adapter first; create and
  // the constructor follow the same order.
  private final Provider<DbAdapter> dbAdapterProvider;

  // In the component this is the same Context provider that DbAdapter is built from, so the
  // adapter and the repository see the same module-supplied Context.
  private final Provider<Context> contextProvider;

  public InventorycreateModule_ProvideInventorycreateRepositoryFactory(
      InventorycreateModule module, Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InventorycreateRepository get() {
    // The adapter is requested before the context, and both are requested before the module call,
    // so a failure in either dependency stops construction before the module runs.
    return provideInventorycreateRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static InventorycreateModule_ProvideInventorycreateRepositoryFactory create(
      InventorycreateModule module, Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    return new InventorycreateModule_ProvideInventorycreateRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static InventorycreateRepository provideInventorycreateRepository(InventorycreateModule instance,
      DbAdapter dbAdapter, Context context) {
    // A null repository throws NullPointerException here. Because the component caches the result,
    // a failure would recur on each attempt rather than leaving a null behind.
    return Preconditions.checkNotNull(instance.provideInventorycreateRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
