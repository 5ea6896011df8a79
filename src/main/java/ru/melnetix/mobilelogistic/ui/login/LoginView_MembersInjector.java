/*
 * Sets the presenter field on a LoginView, taking the presenter from the stored provider each time
 * injectMembers runs.
 */
package ru.melnetix.mobilelogistic.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginView_MembersInjector implements MembersInjector<LoginView> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginView_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginView> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginView instance, LoginPresenter presenter) {
    // Assigns the field directly and replaces any earlier presenter. DaggerLoginComponent calls
    // this static method with its cached presenter and never creates an injector instance.
    instance.presenter = presenter;
  }
}
