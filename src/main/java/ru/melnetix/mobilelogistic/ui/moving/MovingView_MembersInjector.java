/*
 * Injects a MovingPresenter into the presenter field of a MovingView. injectMembers asks the
 * provider for a presenter on every call, while the static injectPresenter lets a component assign
 * a presenter it already holds.
 */
package ru.melnetix.mobilelogistic.ui.moving;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovingView_MembersInjector implements MembersInjector<MovingView> {
  private final Provider<MovingPresenter> presenterProvider;

  public MovingView_MembersInjector(Provider<MovingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MovingView> create(
      Provider<MovingPresenter> presenterProvider) {
    return new MovingView_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(MovingView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MovingView instance, MovingPresenter presenter) {
    instance.presenter = presenter;
  }
}
