/*
 * Fills three fields of an existing TaskDocstoreditView from providers: the RFID access, the
 * barcode access and the presenter. injectMembers fetches one value from each provider and hands
 * it to a static setter. Those setters write the view's fields directly, so the fields must be
 * visible within this package. Nothing is injected until injectMembers is called on a view that
 * already exists.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melnetix.data.barcode.BarcodeAccess;
import ru.melnetix.data.rfid.RfidAccess;

public final class TaskDocstoreditView_MembersInjector implements MembersInjector<TaskDocstoreditView> {
  private final Provider<RfidAccess> rfidManagerProvider;

  private final Provider<BarcodeAccess> barcodeScannerProvider;

  private final Provider<TaskDocstoreditPresenter> presenterProvider;

  public TaskDocstoreditView_MembersInjector(Provider<RfidAccess> rfidManagerProvider,
      Provider<BarcodeAccess> barcodeScannerProvider,
      Provider<TaskDocstoreditPresenter> presenterProvider) {
    this.rfidManagerProvider = rfidManagerProvider;
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaskDocstoreditView> create(
      Provider<RfidAccess> rfidManagerProvider, Provider<BarcodeAccess> barcodeScannerProvider,
      Provider<TaskDocstoreditPresenter> presenterProvider) {
    return new TaskDocstoreditView_MembersInjector(rfidManagerProvider, barcodeScannerProvider, presenterProvider);
  }

  /**
   * Each call pulls a fresh value from each provider and overwrites any value the view already
   * held. The presenter is assigned last.
   */
  @Override
  public void injectMembers(TaskDocstoreditView instance) {
    injectRfidManager(instance, rfidManagerProvider.get());
    injectBarcodeScanner(instance, barcodeScannerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The three static setters assign without checks, so a null argument leaves the field null.
   */
  public static void injectRfidManager(TaskDocstoreditView instance, RfidAccess rfidManager) {
    instance.rfidManager = rfidManager;
  }

  public static void injectBarcodeScanner(TaskDocstoreditView instance,
      BarcodeAccess barcodeScanner) {
    instance.barcodeScanner = barcodeScanner;
  }

  public static void injectPresenter(TaskDocstoreditView instance,
      TaskDocstoreditPresenter presenter) {
    instance.presenter = presenter;
  }
}
