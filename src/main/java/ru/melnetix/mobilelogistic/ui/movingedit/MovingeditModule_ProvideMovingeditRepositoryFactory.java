/*
 * Creates the MovingeditRepository that the moving-edit use cases share, passing a DbAdapter and a
 * Context from two providers to the module's provideMovingeditRepository. The factory holds only
 * the module and the two providers, so each get() returns whatever the module produces for freshly
 * fetched arguments.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.MovingeditRepository;

public final class MovingeditModule_ProvideMovingeditRepositoryFactory implements Factory<MovingeditRepository> {
  private final MovingeditModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public MovingeditModule_ProvideMovingeditRepositoryFactory(MovingeditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MovingeditRepository get() {
    // Arguments are read DbAdapter first, then Context. In DaggerMovingeditComponent the DbAdapter
    // provider is not wrapped in DoubleCheck, so it is asked anew for each repository created.
    return provideMovingeditRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static MovingeditModule_ProvideMovingeditRepositoryFactory create(MovingeditModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new MovingeditModule_ProvideMovingeditRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  /**
   * A null repository from the module is turned into a NullPointerException rather than returned.
   */
  public static MovingeditRepository provideMovingeditRepository(MovingeditModule instance,
      DbAdapter dbAdapter, Context context) {
    return Preconditions.checkNotNull(instance.provideMovingeditRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
