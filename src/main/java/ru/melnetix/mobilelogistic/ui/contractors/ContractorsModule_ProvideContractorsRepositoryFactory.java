/*
 * Builds a ContractorsRepository by taking a DbAdapter and a Context from their providers and
 * passing both to ContractorsModule. The contractors component wraps this factory in DoubleCheck,
 * so in practice the module method runs once per component and the repository is shared.
 */
package ru.melnetix.mobilelogistic.ui.contractors;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.domain.repository.ContractorsRepository;

public final class ContractorsModule_ProvideContractorsRepositoryFactory implements Factory<ContractorsRepository> {
    private final ContractorsModule module;

    private final Provider<DbAdapter> dbAdapterProvider;

    private final Provider<Context> contextProvider;

    public ContractorsModule_ProvideContractorsRepositoryFactory(ContractorsModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.dbAdapterProvider = dbAdapterProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContractorsRepository get() {
        // Both dependencies are fetched on every call and nothing here caches them, so repeated
        // get() calls mean repeated module calls.
        return provideContractorsRepository(module, dbAdapterProvider.get(), contextProvider.get());
    }

    public static ContractorsModule_ProvideContractorsRepositoryFactory create(ContractorsModule module, Provider<DbAdapter> dbAdapterProvider, Provider<Context> contextProvider) {
        return new ContractorsModule_ProvideContractorsRepositoryFactory(module, dbAdapterProvider, contextProvider);
    }

    public static ContractorsRepository provideContractorsRepository(ContractorsModule instance, DbAdapter dbAdapter, Context context) {
        // A null result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideContractorsRepository(dbAdapter, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
