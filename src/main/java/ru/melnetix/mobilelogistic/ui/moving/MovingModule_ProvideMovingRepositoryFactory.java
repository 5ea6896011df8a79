/*
 * Supplies a MovingRepository by giving MovingModule.provideMovingRepository a DbAdapter and a
 * Context, each pulled from its own provider. Construction and create only store the three
 * references.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.MovingRepository;

public final class MovingModule_ProvideMovingRepositoryFactory implements Factory<MovingRepository> {
  private final MovingModule module;

  private final Provider<DbAdapter> dbAdapterProvider;

  private final Provider<Context> contextProvider;

  public MovingModule_ProvideMovingRepositoryFactory(MovingModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dbAdapterProvider = dbAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MovingRepository get() {
    // The DbAdapter is resolved before the context. In DaggerMovingComponent the DbAdapter
    // provider reads the same uncached context provider, so the module's provideContext can run
    // twice in one get.
    return provideMovingRepository(module, dbAdapterProvider.get(), contextProvider.get());
  }

  public static MovingModule_ProvideMovingRepositoryFactory create(MovingModule module,
      Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
    return new MovingModule_ProvideMovingRepositoryFactory(module, dbAdapterProvider, contextProvider);
  }

  public static MovingRepository provideMovingRepository(MovingModule instance,
      DbAdapter dbAdapter, Context context) {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMovingRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
