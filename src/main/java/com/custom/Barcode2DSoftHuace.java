/*
 * Wraps the soft 2D barcode decoder as a process-wide singleton and turns its callback-driven scan
 * into a blocking call. open registers two callbacks when it succeeds. startScan clears the stored
 * barcode and the ready flag, starts the decoder scan, then waits on objectLock for up to ten
 * seconds. The second callback stores the decoded text and wakes the waiter through
 * notifyScanResult. The scanning flag tracks an active scan, and close clears it.
 */
package com.custom;

import android.content.Context;
import android.util.Log;

import com.zebra.adc.decoder.Barcode2DWithSoft;

import java.util.concurrent.atomic.AtomicBoolean;

public class Barcode2DSoftHuace extends Barcode2DWithSoft {
    private static Barcode2DSoftHuace single = null;
    private static String TAG = "Barcode2DSoftToHuace";
    static private boolean debug = false;
    /**
     * Set true when startScan begins and false when a result callback arrives or close runs;
     * isScaning reads it.
     */
    private AtomicBoolean scaning = new AtomicBoolean(false);
    private Barcode2DScanCallback2 barcode2DScanCallback2 = new Barcode2DScanCallback2();
    private Barcode2DScanCallback barcode2DScanCallback = new Barcode2DScanCallback();
    private Object objectLock = new Object();
    /**
     * Guarded by objectLock; lets waitScanResult skip the wait when the callback has already fired
     * before the wait starts.
     */
    private boolean resultReady = false;
    private String barcode = "";

    public static Barcode2DWithSoft getInstance() {
        return getInstance_2();
    }

    public static synchronized Barcode2DSoftHuace getInstance_2() {
        if (single == null) {
            synchronized (Barcode2DSoftHuace.class) {
                if (single == null) {
                    single = new Barcode2DSoftHuace();
                }
            }
        }
        return single;
    }

    @Override
    public synchronized boolean open(Context context){
        boolean result = super.open(context);
        if(result){
            // Callbacks are registered only after a successful open, so a failed open leaves them
            // unset.
            setScanCallback2(barcode2DScanCallback2);
            setScanCallback(barcode2DScanCallback);
        }
        return result;
    }

    @Override
    public synchronized boolean close(){
        boolean result = super.close();
        scaning.set(false);
        return result;
    }

    private class Barcode2DScanCallback implements ScanCallback{
        @Override
        public void onScanComplete(int symbology, int length, byte[] data) {
        }
    }


    /**
     * Scan a 2D barcode
     */
    public String startScan() {
        scaning.set(true);
        setBarcodeData("");
        // Reset under the lock before scan() is called, so only a result from this scan can set it
        // afterwards.
        synchronized (objectLock){
            resultReady = false;
        }
        super.scan();
        return waitScanResult();
    }

    /**
     * stop scan
     */
    @Override
    public void stopScan(){
        super.stopScan();
    } ;

    public boolean isScaning(){
        return scaning.get();
    }


    private String waitScanResult(){
        synchronized (objectLock){
            try {
                // On timeout the stored barcode is returned as is, which stays the empty string
                // from startScan unless a callback filled it.
                if (!resultReady)
                    objectLock.wait(10000);
                return getBarcodeData();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    private void notifyScanResult(){
        synchronized (objectLock){
            if(debug)
                Log.i(TAG, "notifyScanResult");
            resultReady = true;
            objectLock.notifyAll();
        }
    }

    private class Barcode2DScanCallback2 implements BarcodeScanCallback {
        @Override
        public void onScanComplete(int recode, int length, byte[] data) {
            if (debug)
                Log.i(TAG, "onScanComplete length=" + length);
            // -3: multi-decode count status, not a barcode result
            if (length == -3) {
                Log.i(TAG, "onDecodeComplete() DECODE_STATUS_MULTI_DEC_COUNT ");
                return;
            }
            // A length of 0 or below, other than -3, leaves the barcode empty but still wakes the
            // waiter, so startScan returns an empty string; the bytes are decoded with the
            // platform default charset.
            if (length >= 1)
                setBarcodeData(new String(data, 0, length));
            notifyScanResult();
            scaning.set(false);
        }
    }

    /**
     * 设置条码信息
     */
    private void setBarcodeData(String barcode){
        if(debug)
            Log.i(TAG, "setBarcodeData barcode="+barcode);
        this.barcode=barcode;
    }

    /**
     * 获取条码信息
     */
    private String getBarcodeData(){
        if(debug)
            Log.i(TAG, "getBarcodeData barcode="+barcode);
        return barcode;
    }
}
