/*
 * Sets the presenter field of a SynchView from a Provider<SynchPresenter>, making one provider
 * call per injectMembers() run.
 */
package ru.melnetix.mobilelogistic.ui.synch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SynchView_MembersInjector implements MembersInjector<SynchView> {
    private final Provider<SynchPresenter> presenterProvider;

    public SynchView_MembersInjector(Provider<SynchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SynchView> create(
      Provider<SynchPresenter> presenterProvider) {
        return new SynchView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SynchView instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so SynchView.presenter must stay non-private. It can be called
     * without a provider when a presenter already exists.
     */
    public static void injectPresenter(
      SynchView instance, SynchPresenter presenter) {
        instance.presenter = presenter;
    }
}
