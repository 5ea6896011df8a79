/*
 * Builds a CheckRestRepository by asking the module, passing a DbAdapter and a Context taken from
 * two providers on each get() call. The factory caches nothing, so any reuse comes from a wrapper
 * such as DoubleCheck in the component.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.CheckRestRepository;

public final class MovingeditModule_ProvideCheckRestRepositoryFactory implements Factory<CheckRestRepository> {
  private final MovingeditModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public MovingeditModule_ProvideCheckRestRepositoryFactory(MovingeditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckRestRepository get() {
    // The DbAdapter is fetched before the Context, matching the module method's parameter order.
    return provideCheckRestRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static MovingeditModule_ProvideCheckRestRepositoryFactory create(MovingeditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new MovingeditModule_ProvideCheckRestRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here, so callers never receive a null
   * repository.
   */
  public static CheckRestRepository provideCheckRestRepository(MovingeditModule instance,
      DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(instance.provideCheckRestRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
