/*
 * Supplies a ContractorsUseCase by asking ContractorsModule to wrap the repository taken from its
 * provider. In the contractors component it sits between the repository and presenter factories.
 * Like them, it holds no state beyond the module and the upstream provider.
 */
package ru.melnetix.mobilelogistic.ui.contractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.ContractorsRepository;
import ru.melnetix.domain.usecases.ContractorsUseCase;

public final class ContractorsModule_ProvideContractorsUseCaseFactory implements Factory<ContractorsUseCase> {
    private final ContractorsModule module;

    private final Provider<ContractorsRepository> repositoryProvider;

    public ContractorsModule_ProvideContractorsUseCaseFactory(ContractorsModule module, Provider<ContractorsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ContractorsUseCase get() {
        // The repository provider is resolved lazily at get() time, not at construction, so this
        // factory can be built before the repository exists.
        return provideContractorsUseCase(module, repositoryProvider.get());
    }

    public static ContractorsModule_ProvideContractorsUseCaseFactory create(ContractorsModule module, Provider<ContractorsRepository> repositoryProvider) {
        return new ContractorsModule_ProvideContractorsUseCaseFactory(module, repositoryProvider);
    }

    public static ContractorsUseCase provideContractorsUseCase(ContractorsModule instance, ContractorsRepository repository) {
        return Preconditions.checkNotNull(instance.provideContractorsUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
