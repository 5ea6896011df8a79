/*
 * Fills the presenter field of a UnitsView. injectMembers pulls a presenter from the provider on
 * each call. The static injectPresenter, which DaggerUnitsComponent calls directly, assigns a
 * presenter it is given. Because the field is written from this class, it must not be private.
 */
package ru.melnetix.mobilelogistic.ui.units;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitsView_MembersInjector implements MembersInjector<UnitsView> {
  private final Provider<UnitsPresenter> presenterProvider;

  public UnitsView_MembersInjector(Provider<UnitsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnitsView> create(Provider<UnitsPresenter> presenterProvider) {
    return new UnitsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnitsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any presenter already set; a null argument is stored as is.
   */
  public static void injectPresenter(UnitsView instance, UnitsPresenter presenter) {
    instance.presenter = presenter;
  }
}
