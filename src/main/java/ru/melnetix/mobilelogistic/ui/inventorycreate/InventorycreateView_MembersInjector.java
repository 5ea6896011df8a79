/*
 * Sets three fields on an InventorycreateView: RFID access, barcode access and its presenter, each
 * taken from a provider supplied when the injector is made. injectMembers fetches and assigns them
 * in that order. It writes the fields directly, so they must stay accessible from this package.
 * The static inject methods let wiring code set a single field without building an injector.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melnetix.data.barcode.BarcodeAccess;
import ru.melnetix.data.rfid.RfidAccess;

public final class InventorycreateView_MembersInjector implements MembersInjector<InventorycreateView> {
  private final Provider<RfidAccess> rfidManagerProvider;

  private final Provider<BarcodeAccess> barcodeScannerProvider;

  private final Provider<InventorycreatePresenter> presenterProvider;

  public InventorycreateView_MembersInjector(Provider<RfidAccess> rfidManagerProvider,
      Provider<BarcodeAccess> barcodeScannerProvider,
      Provider<InventorycreatePresenter> presenterProvider) {
    this.rfidManagerProvider = rfidManagerProvider;
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InventorycreateView> create(
      Provider<RfidAccess> rfidManagerProvider, Provider<BarcodeAccess> barcodeScannerProvider,
      Provider<InventorycreatePresenter> presenterProvider) {
    return new InventorycreateView_MembersInjector(rfidManagerProvider, barcodeScannerProvider, presenterProvider);
  }

  /**
   * Each call fetches new values from all three providers, so injecting the same view twice
   * overwrites the earlier references. The presenter is fetched last, after the RFID and barcode
   * fields are already set.
   */
  @Override
  public void injectMembers(InventorycreateView instance) {
    injectRfidManager(instance, rfidManagerProvider.get());
    injectBarcodeScanner(instance, barcodeScannerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRfidManager(InventorycreateView instance, RfidAccess rfidManager) {
    instance.rfidManager = rfidManager;
  }

  public static void injectBarcodeScanner(InventorycreateView instance, BarcodeAccess barcodeScanner) {
    instance.barcodeScanner = barcodeScanner;
  }

  public static void injectPresenter(InventorycreateView instance, InventorycreatePresenter presenter) {
    instance.presenter = presenter;
  }
}
