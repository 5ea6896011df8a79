/*
 * Supplies a MainRepository by handing a DbAdapter and a Context, both taken from providers, to
 * MainModule.provideMainRepository. The constructor and create only keep references; the work
 * happens in get.
 */
package ru.melnetix.mobilelogistic.ui.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.MainRepository;

public final class MainModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final MainModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public MainModule_ProvideMainRepositoryFactory(MainModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainRepository get() {
    // The DbAdapter provider is read before the context provider. In DaggerMainComponent the
    // DbAdapter provider itself pulls a context, so one get can ask the module for a context more
    // than once.
    return provideMainRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static MainModule_ProvideMainRepositoryFactory create(MainModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new MainModule_ProvideMainRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static MainRepository provideMainRepository(MainModule instance, DbAdapter dbAdapter,
      Context context) {
    // Rejects a null repository from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMainRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
