/*
 * Fills the presenter field of a SettingschangeView. injectMembers takes the value from a
 * provider, while the static injectPresenter, which the component calls, takes a presenter the
 * caller already holds.
 */
package ru.melnetix.mobilelogistic.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingschangeView_MembersInjector implements MembersInjector<SettingschangeView> {
  private final Provider<SettingschangePresenter> presenterProvider;

  public SettingschangeView_MembersInjector(Provider<SettingschangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingschangeView> create(
      Provider<SettingschangePresenter> presenterProvider) {
    return new SettingschangeView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingschangeView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingschangeView instance,
      SettingschangePresenter presenter) {
    // Assigns the field directly, which requires presenter to be visible in this package, and
    // replaces any earlier value.
    instance.presenter = presenter;
  }
}
