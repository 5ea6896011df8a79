/*
 * Constructs ContractorsPresenter directly through its constructor, taking the use case from a
 * provider rather than going through the module's providePresenter. newInstance lets a caller that
 * already holds a use case skip the provider.
 */
package ru.melnetix.mobilelogistic.ui.contractors;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.ContractorsUseCase;

public final class ContractorsPresenter_Factory implements Factory<ContractorsPresenter> {
    private final Provider<ContractorsUseCase> useCaseProvider;

    public ContractorsPresenter_Factory(Provider<ContractorsUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ContractorsPresenter get() {
        // A fresh presenter is built on each call.
        return new ContractorsPresenter(useCaseProvider.get());
    }

    public static ContractorsPresenter_Factory create(Provider<ContractorsUseCase> useCaseProvider) {
        return new ContractorsPresenter_Factory(useCaseProvider);
    }

    public static ContractorsPresenter newInstance(ContractorsUseCase useCase) {
        return new ContractorsPresenter(useCase);
    }
}
