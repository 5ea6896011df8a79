/*
 * Produces the CurrencyPresenter injected into CurrencyView by taking a CurrencyUseCase from its
 * provider and delegating to CurrencyModule.providePresenter.
 */
package ru.melnetix.mobilelogistic.ui.currency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CurrencyUseCase;

public final class CurrencyModule_ProvidePresenterFactory implements Factory<CurrencyPresenter> {
    private final CurrencyModule module;

    private final Provider<CurrencyUseCase> useCaseProvider;

    public CurrencyModule_ProvidePresenterFactory(CurrencyModule module, Provider<CurrencyUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public CurrencyPresenter get() {
        // Nothing is cached at this level: every call asks the module again unless the caller
        // wraps the factory, as the currency component does with DoubleCheck.
        return providePresenter(module, useCaseProvider.get());
    }

    public static CurrencyModule_ProvidePresenterFactory create(CurrencyModule module, Provider<CurrencyUseCase> useCaseProvider) {
        return new CurrencyModule_ProvidePresenterFactory(module, useCaseProvider);
    }

    public static CurrencyPresenter providePresenter(CurrencyModule instance, CurrencyUseCase useCase) {
        // A null presenter from the module throws here.
        return Preconditions.checkNotNull(instance.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
