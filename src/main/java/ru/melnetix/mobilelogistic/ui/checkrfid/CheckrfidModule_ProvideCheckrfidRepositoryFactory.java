/*
 * Builds the CheckrfidRepository for Dagger. get resolves a DbAdapter and then a Context from
 * their providers on every call and passes both to the module's provideCheckrfidRepository. This
 * factory keeps no instance of its own; DaggerCheckrfidComponent wraps it in DoubleCheck so that
 * each component builds the repository only once. If the module returns null, the call fails with
 * a NullPointerException carrying the message.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.CheckrfidRepository;

public final class CheckrfidModule_ProvideCheckrfidRepositoryFactory implements Factory<CheckrfidRepository> {
  private final CheckrfidModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public CheckrfidModule_ProvideCheckrfidRepositoryFactory(CheckrfidModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckrfidRepository get() {
    return provideCheckrfidRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static CheckrfidModule_ProvideCheckrfidRepositoryFactory create(CheckrfidModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new CheckrfidModule_ProvideCheckrfidRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  /**
   * A static entry point for callers that already hold both arguments, so neither provider is
   * consulted.
   */
  public static CheckrfidRepository provideCheckrfidRepository(CheckrfidModule instance,
      DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(instance.provideCheckrfidRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
