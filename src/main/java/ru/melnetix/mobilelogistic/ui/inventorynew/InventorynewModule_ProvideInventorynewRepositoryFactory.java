/*
 * Obtains an InventorynewRepository from the module, giving it a database adapter and a context,
 * each taken from its own provider on every get. The adapter is resolved before the context
 * because Java evaluates arguments left to right. In the component above, the adapter factory is
 * handed the same context provider that is passed here.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.InventorynewRepository;

public final class InventorynewModule_ProvideInventorynewRepositoryFactory implements Factory<InventorynewRepository> {
  private final InventorynewModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public InventorynewModule_ProvideInventorynewRepositoryFactory(InventorynewModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InventorynewRepository get() {
    // Neither provider result is cached by this factory; repeated get calls fetch both
    // dependencies again before calling the module.
    return provideInventorynewRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static InventorynewModule_ProvideInventorynewRepositoryFactory create(
      InventorynewModule module, Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    return new InventorynewModule_ProvideInventorynewRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static InventorynewRepository provideInventorynewRepository(InventorynewModule instance,
      DbAdapter dbAdapter, Context context) {
    // A module that returns null causes a NullPointerException here rather than a null repository
    // further along.
    return Preconditions.checkNotNull(
        instance.provideInventorynewRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
