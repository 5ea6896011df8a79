/*
 * Produces the ContractorsPresenter that the contractors component injects into ContractorsView.
 * It takes a ContractorsUseCase from its provider and hands construction to
 * ContractorsModule.providePresenter.
 */
package ru.melnetix.mobilelogistic.ui.contractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.ContractorsUseCase;

public final class ContractorsModule_ProvidePresenterFactory implements Factory<ContractorsPresenter> {
    private final ContractorsModule module;

    private final Provider<ContractorsUseCase> useCaseProvider;

    public ContractorsModule_ProvidePresenterFactory(ContractorsModule module, Provider<ContractorsUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public ContractorsPresenter get() {
        // Without the DoubleCheck wrapper the component applies, each call here would ask the
        // module for another presenter.
        return providePresenter(module, useCaseProvider.get());
    }

    public static ContractorsModule_ProvidePresenterFactory create(ContractorsModule module, Provider<ContractorsUseCase> useCaseProvider) {
        return new ContractorsModule_ProvidePresenterFactory(module, useCaseProvider);
    }

    public static ContractorsPresenter providePresenter(ContractorsModule instance, ContractorsUseCase useCase) {
        // The non-null check turns a module that returns null into an immediate
        // NullPointerException with this message, instead of leaving a view with a null presenter.
        return Preconditions.checkNotNull(instance.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
