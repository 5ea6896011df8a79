/*
 * Fills the presenter field of a WarehousesView. injectMembers pulls a fresh presenter from the
 * provider on each call. The static injectPresenter, which DaggerWarehousesComponent calls
 * directly, assigns the presenter it is given. The field is written from this class, so it must
 * not be private.
 */
package ru.melnetix.mobilelogistic.ui.warehouses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehousesView_MembersInjector implements MembersInjector<WarehousesView> {
  private final Provider<WarehousesPresenter> presenterProvider;

  public WarehousesView_MembersInjector(Provider<WarehousesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarehousesView> create(
      Provider<WarehousesPresenter> presenterProvider) {
    return new WarehousesView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarehousesView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WarehousesView instance, WarehousesPresenter presenter) {
    // Replaces any presenter already in the field; a null argument is stored unchanged.
    instance.presenter = presenter;
  }
}
