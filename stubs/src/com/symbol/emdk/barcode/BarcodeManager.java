package com.symbol.emdk.barcode;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Zebra EMDK's barcode feature (the EMDK is not served): one device, the terminal's
 * built-in imager.
 */
public class BarcodeManager {
    public enum ConnectionState { }

    public interface ScannerConnectionListener {
        void onConnectionChange(ScannerInfo scannerInfo, ConnectionState connectionState);
    }

    private final ScannerInfo imager = new ScannerInfo();
    private Scanner scanner;

    public List<ScannerInfo> getSupportedDevicesInfo() {
        return Collections.singletonList(imager);
    }

    public synchronized Scanner getDevice(ScannerInfo info) {
        if (info != imager) return null;
        if (scanner == null) scanner = new Scanner();
        return scanner;
    }

    /** Nothing adds a connection listener here, so there is none to remove. */
    public void removeConnectionListener(ScannerConnectionListener listener) {
    }

    /** Called by EMDKManager when the feature is released. */
    public synchronized void release() {
        if (scanner != null) scanner.stop();
        scanner = null;
    }
}
