package com.symbol.emdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symbol.emdk.barcode.BarcodeManager;

/**
 * Stand-in for Zebra EMDK's manager (the EMDK is not served). getEMDKManager answers later, on the
 * main thread, with onOpened; the manager hands out the barcode feature until it is released.
 */
public class EMDKManager {
    public enum FEATURE_TYPE { BARCODE }

    public interface EMDKListener {
        void onOpened(EMDKManager emdkManager);

        void onClosed();
    }

    private BarcodeManager barcodeManager;

    private EMDKManager() {
    }

    public static EMDKResults getEMDKManager(Context context, final EMDKListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onOpened(new EMDKManager()));
        return new EMDKResults();
    }

    public synchronized Object getInstance(FEATURE_TYPE feature) {
        if (barcodeManager == null) barcodeManager = new BarcodeManager();
        return barcodeManager;
    }

    public synchronized void release(FEATURE_TYPE feature) {
        if (barcodeManager != null) barcodeManager.release();
        barcodeManager = null;
    }

    public void release() {
        release(FEATURE_TYPE.BARCODE);
    }
}
