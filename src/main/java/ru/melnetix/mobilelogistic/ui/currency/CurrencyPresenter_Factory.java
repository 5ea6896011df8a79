/*
 * Creates CurrencyPresenter through its constructor with a use case from the stored provider,
 * bypassing CurrencyModule. newInstance does the same for a use case the caller already has, and
 * each call yields a new presenter.
 */
package ru.melnetix.mobilelogistic.ui.currency;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.melnetix.domain.usecases.CurrencyUseCase;

public final class CurrencyPresenter_Factory implements Factory<CurrencyPresenter> {
    private final Provider<CurrencyUseCase> useCaseProvider;

    public CurrencyPresenter_Factory(Provider<CurrencyUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public CurrencyPresenter get() {
        return new CurrencyPresenter(useCaseProvider.get());
    }

    public static CurrencyPresenter_Factory create(Provider<CurrencyUseCase> useCaseProvider) {
        return new CurrencyPresenter_Factory(useCaseProvider);
    }

    public static CurrencyPresenter newInstance(CurrencyUseCase useCase) {
        return new CurrencyPresenter(useCase);
    }
}
