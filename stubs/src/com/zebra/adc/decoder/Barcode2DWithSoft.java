package com.zebra.adc.decoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

import standin.BarcodeQueue;

/**
 * Stand-in for the C72's soft 2D decoder (Chainway SDK, not served). Once open, each scan() reads
 * the next code queued in standin.BarcodeQueue and reports it later on the main thread to the
 * callbacks set at that time, as onScanComplete(symbology, length, bytes); with nothing queued
 * the read fails with length 0. stopScan() drops a read not yet reported.
 */
public class Barcode2DWithSoft {
    public interface ScanCallback {
        void onScanComplete(int symbology, int length, byte[] data);
    }

    public interface BarcodeScanCallback {
        void onScanComplete(int recode, int length, byte[] data);
    }

    private static Barcode2DWithSoft single;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile ScanCallback callback;
    private volatile BarcodeScanCallback callback2;
    private boolean open;
    private Runnable read;

    protected Barcode2DWithSoft() {
    }

    public static synchronized Barcode2DWithSoft getInstance() {
        if (single == null) single = new Barcode2DWithSoft();
        return single;
    }

    public synchronized boolean open(Context context) {
        open = true;
        return true;
    }

    public synchronized boolean close() {
        stopScan();
        open = false;
        return true;
    }

    public synchronized boolean setParameter(int id, int value) {
        return open;
    }

    public void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    public void setScanCallback2(BarcodeScanCallback callback) {
        this.callback2 = callback;
    }

    public synchronized boolean scan() {
        if (!open || read != null) return false;
        String queue = BarcodeQueue.file();
        read = new Runnable() {
            @Override
            public void run() {
                synchronized (Barcode2DWithSoft.this) {
                    if (read != this) return;
                    read = null;
                }
                String code = BarcodeQueue.take(queue);
                byte[] data = code == null ? new byte[0] : code.getBytes(StandardCharsets.US_ASCII);
                ScanCallback c = callback;
                if (c != null) c.onScanComplete(0, data.length, data);
                BarcodeScanCallback c2 = callback2;
                if (c2 != null) c2.onScanComplete(0, data.length, data);
            }
        };
        main.post(read);
        return true;
    }

    public synchronized void stopScan() {
        if (read != null) main.removeCallbacks(read);
        read = null;
    }
}
