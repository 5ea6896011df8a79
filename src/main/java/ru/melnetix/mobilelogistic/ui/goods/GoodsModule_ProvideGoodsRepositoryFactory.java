/*
 * Creates a GoodsRepository from a DbAdapter and a Context, each taken from its own provider, by
 * calling the module's provideGoodsRepository. Nothing is cached here. Single-instance behaviour
 * comes from the DoubleCheck wrapper that the component applies to this factory.
 */
package ru.melnetix.mobilelogistic.ui.goods;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.GoodsRepository;

public final class GoodsModule_ProvideGoodsRepositoryFactory implements Factory<GoodsRepository> {
  private final GoodsModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public GoodsModule_ProvideGoodsRepositoryFactory(GoodsModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodsRepository get() {
    // The DbAdapter is requested before the Context. A new DbAdapter comes from its uncached
    // provider each time this runs.
    return provideGoodsRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static GoodsModule_ProvideGoodsRepositoryFactory create(GoodsModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new GoodsModule_ProvideGoodsRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static GoodsRepository provideGoodsRepository(GoodsModule instance, DbAdapter dbAdapter,
      Context context) {
    // A null repository from the module is turned into a NullPointerException, so neither use-case
    // factory can receive null.
    return Preconditions.checkNotNull(instance.provideGoodsRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
