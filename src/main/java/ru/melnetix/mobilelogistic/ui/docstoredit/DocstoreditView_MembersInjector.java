/*
 * Fills the rfidManager, barcodeScanner and presenter fields of an existing DocstoreditView from
 * three providers. injectMembers fetches one value from each provider per call and assigns it
 * through the static inject methods. Those methods can also be called one by one with ready
 * values.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melnetix.data.barcode.BarcodeAccess;
import ru.melnetix.data.rfid.RfidAccess;

public final class DocstoreditView_MembersInjector implements MembersInjector<DocstoreditView> {
  private final Provider<RfidAccess> rfidManagerProvider;

  private final Provider<BarcodeAccess> barcodeScannerProvider;

  private final Provider<DocstoreditPresenter> presenterProvider;

  public DocstoreditView_MembersInjector(
      Provider<RfidAccess> rfidManagerProvider,
      Provider<BarcodeAccess> barcodeScannerProvider,
      Provider<DocstoreditPresenter> presenterProvider) {
    this.rfidManagerProvider = rfidManagerProvider;
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DocstoreditView> create(
      Provider<RfidAccess> rfidManagerProvider,
      Provider<BarcodeAccess> barcodeScannerProvider,
      Provider<DocstoreditPresenter> presenterProvider) {
    return new DocstoreditView_MembersInjector(
        rfidManagerProvider, barcodeScannerProvider, presenterProvider);
  }

  /**
   * Fields are set in a fixed order: RFID reader, then barcode scanner, then presenter. A
   * presenter provider that throws therefore leaves the first two fields already assigned. Calling
   * this again replaces all three fields with fresh provider results.
   */
  @Override
  public void injectMembers(DocstoreditView instance) {
    injectRfidManager(instance, rfidManagerProvider.get());
    injectBarcodeScanner(instance, barcodeScannerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so that field must stay at least package-visible on
   * DocstoreditView. No null check is made.
   */
  public static void injectRfidManager(DocstoreditView instance, RfidAccess rfidManager) {
    instance.rfidManager = rfidManager;
  }

  public static void injectBarcodeScanner(
      DocstoreditView instance, BarcodeAccess barcodeScanner) {
    instance.barcodeScanner = barcodeScanner;
  }

  public static void injectPresenter(DocstoreditView instance, DocstoreditPresenter presenter) {
    instance.presenter = presenter;
  }
}
