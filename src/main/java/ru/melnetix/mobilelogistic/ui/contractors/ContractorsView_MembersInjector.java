/*
 * Fills the presenter field of an existing ContractorsView. It takes the value either from a
 * stored provider through injectMembers, or from a supplied instance through the static
 * injectPresenter, which the contractors component calls directly.
 */
package ru.melnetix.mobilelogistic.ui.contractors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractorsView_MembersInjector implements MembersInjector<ContractorsView> {
    private final Provider<ContractorsPresenter> presenterProvider;

    public ContractorsView_MembersInjector(Provider<ContractorsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ContractorsView> create(Provider<ContractorsPresenter> presenterProvider) {
        return new ContractorsView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ContractorsView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ContractorsView instance, ContractorsPresenter presenter) {
            // This is a direct field write, so presenter must be reachable from this package in
            // ContractorsView.
            instance.presenter = presenter;
    }
}
