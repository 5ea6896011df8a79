/*
 * Assigns the presenter field of a ServicesView. injectMembers takes the presenter from a
 * provider, and the static injectPresenter takes a presenter the caller already holds; the
 * component uses the static form.
 */
package ru.melnetix.mobilelogistic.ui.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesView_MembersInjector implements MembersInjector<ServicesView> {
  private final Provider<ServicesPresenter> presenterProvider;

  public ServicesView_MembersInjector(Provider<ServicesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServicesView> create(
      Provider<ServicesPresenter> presenterProvider) {
    return new ServicesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServicesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ServicesView instance, ServicesPresenter presenter) {
    // This is a plain field write from the same package, so presenter cannot be private, and any
    // presenter already set is overwritten.
    instance.presenter = presenter;
  }
}
