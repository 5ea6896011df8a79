/*
 * Adapts ContractorsModule's context method to Dagger's Provider interface, so the component can
 * pass a Context to the DbAdapter and repository factories. The component does not cache this
 * factory, so each get() asks the module again.
 */
package ru.melnetix.mobilelogistic.ui.contractors;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractorsModule_ProvideContextFactory implements Factory<Context> {
    private final ContractorsModule module;

    public ContractorsModule_ProvideContextFactory(ContractorsModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContractorsModule_ProvideContextFactory create(ContractorsModule module) {
        return new ContractorsModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ContractorsModule instance) {
        // A null from the module fails here with NullPointerException and this message, before it
        // can reach any consumer.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
