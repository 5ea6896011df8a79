/*
 * Fills the three injectable fields of a CodingrfidView: RFID access, barcode scanner and
 * presenter. injectMembers takes one value from each provider and assigns the fields in that
 * order. Each static inject method writes a single field, so the component can set fields from
 * values it produces itself without building this injector. Because the fields are written
 * directly, CodingrfidView must keep them non-private.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melnetix.data.barcode.BarcodeAccess;
import ru.melnetix.data.rfid.RfidAccess;

public final class CodingrfidView_MembersInjector implements MembersInjector<CodingrfidView> {
  private final Provider<RfidAccess> rfidManagerProvider;

  private final Provider<BarcodeAccess> barcodeScannerProvider;

  private final Provider<CodingrfidPresenter> presenterProvider;

  public CodingrfidView_MembersInjector(Provider<RfidAccess> rfidManagerProvider,
      Provider<BarcodeAccess> barcodeScannerProvider,
      Provider<CodingrfidPresenter> presenterProvider) {
    this.rfidManagerProvider = rfidManagerProvider;
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CodingrfidView> create(Provider<RfidAccess> rfidManagerProvider,
      Provider<BarcodeAccess> barcodeScannerProvider,
      Provider<CodingrfidPresenter> presenterProvider) {
    return new CodingrfidView_MembersInjector(rfidManagerProvider, barcodeScannerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CodingrfidView instance) {
    // Each provider is called exactly once per injection, so a provider that builds new objects
    // gives each view its own instance.
    injectRfidManager(instance, rfidManagerProvider.get());
    injectBarcodeScanner(instance, barcodeScannerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRfidManager(CodingrfidView instance, RfidAccess rfidManager) {
    instance.rfidManager = rfidManager;
  }

  public static void injectBarcodeScanner(CodingrfidView instance, BarcodeAccess barcodeScanner) {
    instance.barcodeScanner = barcodeScanner;
  }

  public static void injectPresenter(CodingrfidView instance, CodingrfidPresenter presenter) {
    instance.presenter = presenter;
  }
}
