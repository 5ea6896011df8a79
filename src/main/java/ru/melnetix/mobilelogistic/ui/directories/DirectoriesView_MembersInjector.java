/*
 * Sets the presenter field of a DirectoriesView. injectMembers fetches a presenter from the held
 * provider and passes it to the static injectPresenter, which assigns the field directly. The
 * components call that static method themselves with their own cached provider, which is why the
 * field must be visible to this package.
 */
package ru.melnetix.mobilelogistic.ui.directories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectoriesView_MembersInjector implements MembersInjector<DirectoriesView> {
  private final Provider<DirectoriesPresenter> presenterProvider;

  public DirectoriesView_MembersInjector(Provider<DirectoriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DirectoriesView> create(
      Provider<DirectoriesPresenter> presenterProvider) {
    return new DirectoriesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DirectoriesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DirectoriesView instance, DirectoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
