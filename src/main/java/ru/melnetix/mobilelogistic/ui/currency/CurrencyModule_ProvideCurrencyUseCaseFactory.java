/*
 * Supplies a CurrencyUseCase by handing the repository from its provider to CurrencyModule. In the
 * currency component it sits between the cached repository and the cached presenter, so its single
 * module call happens on the first presenter request.
 */
package ru.melnetix.mobilelogistic.ui.currency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.repository.CurrencyRepository;
import ru.melnetix.domain.usecases.CurrencyUseCase;

public final class CurrencyModule_ProvideCurrencyUseCaseFactory implements Factory<CurrencyUseCase> {
    private final CurrencyModule module;

    private final Provider<CurrencyRepository> currencyRepositoryProvider;

    public CurrencyModule_ProvideCurrencyUseCaseFactory(CurrencyModule module, Provider<CurrencyRepository> currencyRepositoryProvider) {
        this.module = module;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
    }

    @Override
    public CurrencyUseCase get() {
        // The repository is fetched at get() time rather than in the constructor, which lets the
        // component create this factory before the repository exists as an object.
        return provideCurrencyUseCase(module, currencyRepositoryProvider.get());
    }

    public static CurrencyModule_ProvideCurrencyUseCaseFactory create(CurrencyModule module, Provider<CurrencyRepository> currencyRepositoryProvider) {
        return new CurrencyModule_ProvideCurrencyUseCaseFactory(module, currencyRepositoryProvider);
    }

    public static CurrencyUseCase provideCurrencyUseCase(CurrencyModule instance, CurrencyRepository currencyRepository) {
        return Preconditions.checkNotNull(instance.provideCurrencyUseCase(currencyRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
