/*
 * Exposes CurrencyModule's context as a Dagger provider that feeds the currency component's
 * DbAdapter and repository factories. It is not cached, so each get() asks the module again.
 */
package ru.melnetix.mobilelogistic.ui.currency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrencyModule_ProvideContextFactory implements Factory<Context> {
    private final CurrencyModule module;

    public CurrencyModule_ProvideContextFactory(CurrencyModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static CurrencyModule_ProvideContextFactory create(CurrencyModule module) {
        return new CurrencyModule_ProvideContextFactory(module);
    }

    public static Context provideContext(CurrencyModule instance) {
        // A null from the module fails fast with this message.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
