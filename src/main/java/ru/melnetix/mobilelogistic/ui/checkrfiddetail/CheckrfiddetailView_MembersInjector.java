/*
 * Fills the presenter field of an existing CheckrfiddetailView, because the view is not
 * constructed by the injector. injectMembers takes one presenter from the provider and hands it to
 * the static injectPresenter, which the component also calls directly.
 */
package ru.melnetix.mobilelogistic.ui.checkrfiddetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckrfiddetailView_MembersInjector implements MembersInjector<CheckrfiddetailView> {
  private final Provider<CheckrfiddetailPresenter> presenterProvider;

  public CheckrfiddetailView_MembersInjector(
      Provider<CheckrfiddetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckrfiddetailView> create(
      Provider<CheckrfiddetailPresenter> presenterProvider) {
    return new CheckrfiddetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckrfiddetailView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CheckrfiddetailView instance,
      CheckrfiddetailPresenter presenter) {
    // Plain field write, so presenter must be visible to this package, and any earlier value is
    // overwritten.
    instance.presenter = presenter;
  }
}
