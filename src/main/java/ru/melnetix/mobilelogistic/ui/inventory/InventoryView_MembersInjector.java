/*
 * Injects an InventoryView by taking a presenter from the provider and writing it straight into
 * the view's presenter field.
 */
package ru.melnetix.mobilelogistic.ui.inventory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryView_MembersInjector implements MembersInjector<InventoryView> {
  private final Provider<InventoryPresenter> presenterProvider;

  public InventoryView_MembersInjector(Provider<InventoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InventoryView> create(
      Provider<InventoryPresenter> presenterProvider) {
    return new InventoryView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InventoryView instance) {
    // A presenter is requested on every injection; whether two views share one depends on the
    // provider passed to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InventoryView instance, InventoryPresenter presenter) {
    // This is a direct field write, so InventoryView.presenter must stay accessible from this
    // package.
    instance.presenter = presenter;
  }
}
