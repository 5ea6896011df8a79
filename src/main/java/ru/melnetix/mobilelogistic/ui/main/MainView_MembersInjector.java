/*
 * Writes a MainPresenter into a MainView's presenter field. injectMembers takes the presenter from
 * the stored provider, and the static injectPresenter takes one directly, which is the form
 * DaggerMainComponent calls.
 */
package ru.melnetix.mobilelogistic.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainView_MembersInjector implements MembersInjector<MainView> {
  private final Provider<MainPresenter> presenterProvider;

  public MainView_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainView> create(
      Provider<MainPresenter> presenterProvider) {
    return new MainView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainView instance, MainPresenter presenter) {
    // A plain field write: the value already there is replaced, and the field must be visible from
    // this package.
    instance.presenter = presenter;
  }
}
