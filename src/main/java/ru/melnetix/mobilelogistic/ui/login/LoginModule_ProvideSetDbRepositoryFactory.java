/*
 * Creates the LoginRepository by passing a DbAdapter and a Context, each taken from its provider,
 * to LoginModule.provideSetDbRepository. In DaggerLoginComponent the DbAdapter provider reads the
 * same context provider. One get here therefore asks the module for a context twice, once for the
 * adapter and once directly, and neither result is cached.
 */
package ru.melnetix.mobilelogistic.ui.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.LoginRepository;

public final class LoginModule_ProvideSetDbRepositoryFactory implements Factory<LoginRepository> {
  private final LoginModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvideSetDbRepositoryFactory(
      LoginModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    // The adapter is resolved before the context, which matches the module method's parameter
    // order.
    return provideSetDbRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static LoginModule_ProvideSetDbRepositoryFactory create(
      LoginModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvideSetDbRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  /** Proxies {@link LoginModule#provideSetDbRepository(DbAdapter, Context)}. */
  public static LoginRepository provideSetDbRepository(
      LoginModule instance,
      DbAdapter dbAdapter,
      Context context) {
    // A null repository from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSetDbRepository(dbAdapter, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
