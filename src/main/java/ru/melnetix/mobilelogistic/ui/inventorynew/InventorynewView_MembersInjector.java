/*
 * Fills the presenter field of an existing InventorynewView, taking a new value from the stored
 * provider each time injectMembers runs.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventorynewView_MembersInjector implements MembersInjector<InventorynewView> {
  private final Provider<InventorynewPresenter> presenterProvider;

  public InventorynewView_MembersInjector(Provider<InventorynewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InventorynewView> create(
      Provider<InventorynewPresenter> presenterProvider) {
    return new InventorynewView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InventorynewView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      InventorynewView instance, InventorynewPresenter presenter) {
    // Assigns the field directly, so it must be reachable from this package, and any presenter set
    // earlier is replaced.
    instance.presenter = presenter;
  }
}
