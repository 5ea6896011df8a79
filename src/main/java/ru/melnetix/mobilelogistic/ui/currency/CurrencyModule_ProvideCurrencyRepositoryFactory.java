/*
 * Builds the CurrencyRepository from three inputs, a DbAdapter, a Context and a
 * CurrenciesModelMapperImpl, each taken from its own provider and handed to CurrencyModule. In the
 * currency component this factory is wrapped in DoubleCheck, so the module method runs once per
 * component. The mapper it receives is itself a cached, shared instance.
 */
package ru.melnetix.mobilelogistic.ui.currency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.mapper.CurrenciesModelMapperImpl;
import ru.melnetix.domain.repository.CurrencyRepository;

public final class CurrencyModule_ProvideCurrencyRepositoryFactory implements Factory<CurrencyRepository> {
    private final CurrencyModule module;

    private final Provider<DbAdapter> dbAdapterProvider;

    private final Provider<Context> contextProvider;

    private final Provider<CurrenciesModelMapperImpl> mapperImplProvider;

    public CurrencyModule_ProvideCurrencyRepositoryFactory(CurrencyModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider, Provider<CurrenciesModelMapperImpl> mapperImplProvider) {
        this.module = module;
        this.dbAdapterProvider = dbAdapterProvider;
        this.contextProvider = contextProvider;
        this.mapperImplProvider = mapperImplProvider;
    }

    @Override
    public CurrencyRepository get() {
        // Providers are resolved left to right on every call, since Java evaluates arguments in
        // order. Nothing is cached at this level.
        return provideCurrencyRepository(module, dbAdapterProvider.get(), contextProvider.get(), mapperImplProvider.get());
    }

    public static CurrencyModule_ProvideCurrencyRepositoryFactory create(CurrencyModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider, Provider<CurrenciesModelMapperImpl> mapperImplProvider) {
        return new CurrencyModule_ProvideCurrencyRepositoryFactory(module, dbAdapterProvider, contextProvider, mapperImplProvider);
    }

    public static CurrencyRepository provideCurrencyRepository(CurrencyModule instance, DbAdapter dbAdapter, Context context, CurrenciesModelMapperImpl mapperImpl) {
        // A null repository is rejected here.
        return Preconditions.checkNotNull(instance.provideCurrencyRepository(dbAdapter, context, mapperImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
