/*
 * Sets the presenter field of an existing CurrencyView. The value comes from a stored provider in
 * injectMembers, or from an argument in the static injectPresenter that the currency component
 * uses.
 */
package ru.melnetix.mobilelogistic.ui.currency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyView_MembersInjector implements MembersInjector<CurrencyView> {
    private final Provider<CurrencyPresenter> presenterProvider;

    public CurrencyView_MembersInjector(Provider<CurrencyPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CurrencyView> create(Provider<CurrencyPresenter> presenterProvider) {
        return new CurrencyView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CurrencyView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CurrencyView instance, CurrencyPresenter presenter) {
        // This is a plain field write, so the field must be reachable from this package.
        instance.presenter = presenter;
    }
}
