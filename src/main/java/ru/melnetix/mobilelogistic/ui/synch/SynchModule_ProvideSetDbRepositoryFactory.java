/*
 * Builds the SynchRepository that SynchModule provides from a DbAdapter, a Context and a Constants
 * object, each taken from its own Provider. The constructor and create() only store the module and
 * the three providers. Each get() resolves all three and hands them to the static
 * provideSetDbRepository, which calls the module and turns a null result into an exception.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.common.Constants;
import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.SynchRepository;

public final class SynchModule_ProvideSetDbRepositoryFactory implements Factory<SynchRepository> {
    private final SynchModule module;

    /**
     * Asked first of the three providers on every get(), then contextProvider, then
     * constantsProvider, matching the module method's argument order.
     */
    private final Provider<DbAdapter> dbAdapterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Constants> constantsProvider;

    public SynchModule_ProvideSetDbRepositoryFactory(
      SynchModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider,
      Provider<Constants> constantsProvider) {
        this.module = module;
        this.dbAdapterProvider = dbAdapterProvider;
        this.contextProvider = contextProvider;
        this.constantsProvider = constantsProvider;
    }

    @Override
    public SynchRepository get() {
        // The providers are queried anew on each call, so callers get one shared repository only
        // if the module or a provider caches it.
        return provideSetDbRepository(module, dbAdapterProvider.get(), contextProvider.get(), constantsProvider.get());
    }

    public static SynchModule_ProvideSetDbRepositoryFactory create(
      SynchModule module,
      Provider<DbAdapter> dbAdapterProvider,
      Provider<Context> contextProvider,
      Provider<Constants> constantsProvider) {
        return new SynchModule_ProvideSetDbRepositoryFactory(module, dbAdapterProvider, contextProvider, constantsProvider);
    }

    /**
     * Callers holding ready objects can use this static entry without building a factory instance.
     */
    public static SynchRepository provideSetDbRepository(
      SynchModule instance,
      DbAdapter dbAdapter,
      Context context,
      Constants constants) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(
          instance.provideSetDbRepository(dbAdapter, context, constants), "Cannot return null from a non-@Nullable @Provides method");
    }
}
