/*
 * Fills three fields of an existing MovingeditView: the RFID access object, the barcode access
 * object and the presenter. injectMembers takes one value from each provider and assigns it
 * through the static setters in that fixed order. The setters write the fields directly, so those
 * fields must stay non-private and visible within this package.
 */
package ru.melnetix.mobilelogistic.ui.movingedit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.melnetix.data.barcode.BarcodeAccess;
import ru.melnetix.data.rfid.RfidAccess;

public final class MovingeditView_MembersInjector implements MembersInjector<MovingeditView> {
    private final Provider<RfidAccess> rfidManagerProvider;
    private final Provider<BarcodeAccess> barcodeScannerProvider;
    private final Provider<MovingeditPresenter> presenterProvider;

    public MovingeditView_MembersInjector(
            Provider<RfidAccess> rfidManagerProvider,
            Provider<BarcodeAccess> barcodeScannerProvider,
            Provider<MovingeditPresenter> presenterProvider) {
        this.rfidManagerProvider = rfidManagerProvider;
        this.barcodeScannerProvider = barcodeScannerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MovingeditView> create(
            Provider<RfidAccess> rfidManagerProvider,
            Provider<BarcodeAccess> barcodeScannerProvider,
            Provider<MovingeditPresenter> presenterProvider) {
        return new MovingeditView_MembersInjector(
                rfidManagerProvider, barcodeScannerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MovingeditView instance) {
        // Each call of injectMembers asks every provider again, so injecting the same view twice
        // can replace its presenter with a new one.
        injectRfidManager(instance, rfidManagerProvider.get());
        injectBarcodeScanner(instance, barcodeScannerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The field is named rfidManager even though it holds a RfidAccess; the value is assigned
     * without a null check.
     */
    public static void injectRfidManager(MovingeditView instance, RfidAccess rfidManager) {
        instance.rfidManager = rfidManager;
    }

    public static void injectBarcodeScanner(
            MovingeditView instance, BarcodeAccess barcodeScanner) {
        instance.barcodeScanner = barcodeScanner;
    }

    public static void injectPresenter(MovingeditView instance, MovingeditPresenter presenter) {
        instance.presenter = presenter;
    }
}
