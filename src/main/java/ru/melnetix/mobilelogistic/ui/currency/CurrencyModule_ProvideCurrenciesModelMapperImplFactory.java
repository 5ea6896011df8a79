/*
 * Obtains a CurrenciesModelMapperImpl from CurrencyModule and has no dependencies of its own. The
 * currency component caches it with DoubleCheck and passes it to the repository factory.
 */
package ru.melnetix.mobilelogistic.ui.currency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.melnetix.data.mapper.CurrenciesModelMapperImpl;

public final class CurrencyModule_ProvideCurrenciesModelMapperImplFactory implements Factory<CurrenciesModelMapperImpl> {
    private final CurrencyModule module;

    public CurrencyModule_ProvideCurrenciesModelMapperImplFactory(CurrencyModule module) {
        this.module = module;
    }

    @Override
    public CurrenciesModelMapperImpl get() {
        return provideCurrenciesModelMapperImpl(module);
    }

    public static CurrencyModule_ProvideCurrenciesModelMapperImplFactory create(CurrencyModule module) {
        return new CurrencyModule_ProvideCurrenciesModelMapperImplFactory(module);
    }

    public static CurrenciesModelMapperImpl provideCurrenciesModelMapperImpl(CurrencyModule instance) {
        // Each direct call invokes the module anew, and a null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(instance.provideCurrenciesModelMapperImpl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
