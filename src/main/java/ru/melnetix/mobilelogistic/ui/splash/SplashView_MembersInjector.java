/*
 * Fills the presenter field of a SplashView, either from a stored provider via injectMembers or
 * directly through the static injectPresenter, which DaggerSplashComponent calls.
 */
package ru.melnetix.mobilelogistic.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashView_MembersInjector implements MembersInjector<SplashView> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashView_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashView> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashView instance, SplashPresenter presenter) {
    // Writes the field directly, so the field must stay reachable from this package, and a second
    // injection replaces the first presenter.
    instance.presenter = presenter;
  }
}
