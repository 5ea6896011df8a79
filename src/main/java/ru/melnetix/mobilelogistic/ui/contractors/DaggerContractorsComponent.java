/*
 * Wires the contractors screen. A Builder collects a ContractorsModule and an AppComponent, the
 * constructor links the provider chain from Context to DbAdapter, repository, use case and
 * presenter, and inject places the resulting presenter into a ContractorsView. Repository, use
 * case and presenter providers are wrapped in DoubleCheck, so each is created at most once per
 * component, on first injection, and reused by later views injected through the same component.
 * Context and DbAdapter are not cached.
 */
package ru.melnetix.mobilelogistic.ui.contractors;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbAdapter_Factory;
import ru.melnetix.domain.repository.ContractorsRepository;
import ru.melnetix.domain.usecases.ContractorsUseCase;
import ru.melnetix.mobilelogistic.di.AppComponent;

public final class DaggerContractorsComponent implements ContractorsComponent {
    private Provider<ContractorsPresenter> providePresenterProvider;

    private Provider<ContractorsUseCase> provideContractorsUseCaseProvider;

    private Provider<ContractorsRepository> provideContractorsRepositoryProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DbAdapter> dbAdapterProvider;

    private DaggerContractorsComponent(ContractorsModule contractorsModuleParam, AppComponent appComponent) {

        initialize(contractorsModuleParam, appComponent);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from the ones assigned before it, so moving a line up
     * would pass a still-null field into create.
     */
    private void initialize(final ContractorsModule contractorsModuleParam, final AppComponent appComponent) {
        this.provideContextProvider = ContractorsModule_ProvideContextFactory.create(contractorsModuleParam);
        this.dbAdapterProvider = DbAdapter_Factory.create(provideContextProvider);
        // Because the repository is cached, the uncached Context and DbAdapter providers are asked
        // only when the repository is first built.
        this.provideContractorsRepositoryProvider = DoubleCheck.provider(ContractorsModule_ProvideContractorsRepositoryFactory.create(contractorsModuleParam, dbAdapterProvider, provideContextProvider));
        this.provideContractorsUseCaseProvider = DoubleCheck.provider(ContractorsModule_ProvideContractorsUseCaseFactory.create(contractorsModuleParam, provideContractorsRepositoryProvider));
        this.providePresenterProvider = DoubleCheck.provider(ContractorsModule_ProvidePresenterFactory.create(contractorsModuleParam, provideContractorsUseCaseProvider));
    }

    @Override
    public void inject(ContractorsView view) {
        injectContractorsView(view);
    }

    /**
     * Fetching the presenter here triggers the whole chain on the first call; later calls return
     * the cached presenter.
     */
    private ContractorsView injectContractorsView(ContractorsView instance) {
        ContractorsView_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ContractorsModule contractorsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder contractorsModule(ContractorsModule contractorsModule) {
            this.contractorsModule = Preconditions.checkNotNull(contractorsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A missing module is replaced by a default one, but a missing AppComponent makes
         * checkBuilderRequirement throw IllegalStateException.
         */
        public ContractorsComponent build() {
            if (contractorsModule == null) {
                this.contractorsModule = new ContractorsModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerContractorsComponent(contractorsModule, appComponent);
        }
    }
}
