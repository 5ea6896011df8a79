/*
 * Drives a scanner through the EMDK barcode API behind BarcodeAccess. Construction asks EMDK for a
 * manager asynchronously; when it opens, the first supported device is taken, this object is
 * attached as data and status listener, the scanner is enabled and EAN-13/EAN-8 decoding is
 * switched on. StartScan either starts a single soft-triggered read, or, when the scanner is
 * missing or disabled, tears everything down and rebuilds it through InitScanner, which reads as
 * soon as setup ends. Results arrive in onData and are posted to the callback on the UI thread of
 * the Activity passed to setCallBack, so setCallBack must come before data is delivered.
 */
package ru.melnetix.data.barcode;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.BatteryManager;

import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.Scanner;
import com.symbol.emdk.barcode.ScannerConfig;
import com.symbol.emdk.barcode.ScannerException;
import com.symbol.emdk.barcode.ScannerInfo;
import com.symbol.emdk.barcode.ScannerResults;
import com.symbol.emdk.barcode.StatusData;

import java.util.ArrayList;
import java.util.List;

public class BarcodeZebraMC3300R implements
        BarcodeAccess,
        Scanner.DataListener, Scanner.StatusListener,
        BarcodeManager.ScannerConnectionListener{

    /**
     * Set by setCallBack; runScanner and the result posting call it without a null check.
     */
    private BarcodeCallback scanCallback;
    private BarcodeManager barcodeManager = null;
    private Scanner scanner = null;
    /**
     * Devices reported by the barcode manager; the one at scannerIndex is used.
     */
    private List<ScannerInfo> deviceList = null;
    // Текущий индекс сканера
    private int scannerIndex = 0;
    /**
     * Readable form of the last scanner state, written by onStatus.
     */
    private String statusString = "";

    /**
     * Kept so destroy and deInitBarcodeManager can release the barcode feature and then the whole
     * manager.
     */
    private EMDKManager emdkManagerMain = null;
    private Context context;

    @Override
    public void init(Activity activity) {    }

    @Override
    public void setCallBack(Activity activity, BarcodeCallback scanCallback) {
        // The Activity is needed to run callbacks on its UI thread in updateSuccessData.
        this.scanCallback = scanCallback;
        this.activity = activity;
    }

    public BarcodeZebraMC3300R(Context context){
        this.context = context;
        // Listener fields point to this object so the anonymous EMDK listeners and the deinit code
        // can add and remove the same instances.
        dataListener = this;
        statusListener = this;

        // Returns at once; the scanner is set up later in onOpened.
        results = EMDKManager.getEMDKManager(context, new EMDKManager.EMDKListener() {
            private EMDKManager emdkManager = null;
            @Override
            public void onOpened(EMDKManager emdkManager) {
                this.emdkManager = emdkManager;
                emdkManagerMain  = emdkManager;
                barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
                if (barcodeManager != null) {
                    deviceList = barcodeManager.getSupportedDevicesInfo();
                    // Picks the device at scannerIndex, which is 0, that is, the first supported
                    // device.
                    scanner = barcodeManager.getDevice(deviceList.get(scannerIndex));
                }

                if (scanner != null) {
                    scanner.addDataListener(dataListener);
                    scanner.addStatusListener(statusListener);
                    try {
                        // A failed enable is ignored; the scanner stays non-null but disabled, so
                        // the next StartScan rebuilds it.
                        scanner.enable();
                    } catch (ScannerException e) {
                    }
                }
                // No-op when no scanner was obtained.
                setDecoders();
            }
            @Override
            public void onClosed() {
                if (this.emdkManager != null) {
                    this.emdkManager.release();
                    this.emdkManager = null;
                }
            }});
    }

    /**
     * Reads the current config, turns on EAN-13 and EAN-8, and writes it back; configuration
     * errors are ignored.
     */
    private void setDecoders() {
        if (scanner != null) {
            try {
                ScannerConfig config = scanner.getConfig();
                config.decoderParams.ean13.enabled = true;
                config.decoderParams.ean8.enabled = true;
                scanner.setConfig(config);
            } catch (ScannerException e) {
            }
        }
    }

    /**
     * Requires a non-null scanner and callback. The battery level is a percentage: at 16 a read
     * starts, at 15 or below "Battery Low" is reported and no read is made.
     */
    private void runScanner() {

        BatteryManager bm = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);
        int batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        if(batLevel > 15) {
            // One read per software trigger, so each StartScan yields at most one barcode.
            scanner.triggerType = Scanner.TriggerType.SOFT_ONCE;
            try {
                scanner.read();
            } catch (ScannerException e) {
                e.printStackTrace();
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null on.
                scanCallback.error(String.valueOf(e.getMessage()));
            }
        }else{
            scanCallback.error("Battery Low");
        }
    }

    public void StartScan(Context context) {
        // A missing or disabled scanner is initialized again, and InitScanner starts the read
        // once the EMDK has opened the scanner.
        if(scanner == null || !scanner.isEnabled()) {
            // The new context is used for the battery check and for the new EMDK manager.
            this.context = context;
            // Releases any previous scanner and manager before a new manager is requested.
            destroy();
            InitScanner initTask = new InitScanner();
            initTask.execute();
        } else {
            if (scanner != null)
                runScanner();
        }
    }

    /**
     * Cancels only when a read is pending; otherwise nothing happens.
     */
    public void StopScan() {
        if (scanner != null) {
            if(scanner.isReadPending()){
                try {
                    scanner.cancelRead();
                } catch (ScannerException e) {
                }
            }
        }
    }

    /**
     * Order matters: the scanner is released first, then the barcode feature, and the EMDK manager
     * last.
     */
    public void destroy() {
        deInitScanner();
        deInitBarcodeManager();
        if (barcodeManager != null) {
            // Remove connection listener
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
        }

        // Release the barcode manager resources
        if (emdkManagerMain != null) {
            emdkManagerMain.release();
            emdkManagerMain = null;
        }
    }

    /*
     * Освобождает ресурс от интерфейса barcodemanager.
     * вызывается в финальной фазе, когда доступ к менеджерам больше не требуется.
     */
    private void deInitBarcodeManager() {
        // Frees only the barcode feature; the manager itself is released later in destroy.
        if (emdkManagerMain != null) {
            emdkManagerMain.release(EMDKManager.FEATURE_TYPE.BARCODE);
        }
    }

    /*
     * Освобождает ресурсы от сканера
     */
    private void deInitScanner() {
        // Release the scanner
        if (scanner != null) {
            // Each cleanup step has its own try, so a failure in one still lets the listener
            // removal and release run.
            try{
                scanner.cancelRead();
                scanner.disable();
            }catch (Exception ex ){
            }
            try{
                scanner.removeDataListener(dataListener);
                scanner.removeStatusListener(statusListener);
            }catch (Exception ex ){
            }
            try{
                scanner.release();
            }catch (Exception ex ){
            }

            // Null makes StartScan treat the scanner as missing and start a full
            // re-initialization.
            scanner = null;
        }
    }

    /*
     * Класс запуска и настройки конфигурации сканера.
     * Включение сканера, установка декодеров и запуск чтения.
     */
    public class InitScanner extends AsyncTask<String, Integer, Boolean> {
        private EMDKManager emdkManager = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Only requests the manager and returns true at once; setup and the first read happen
            // later in onOpened.
            results = EMDKManager.getEMDKManager(context, new EMDKManager.EMDKListener() {
                private EMDKManager emdkManager = null;
                @Override
                public void onOpened(EMDKManager emdkManager) {
                    this.emdkManager = emdkManager;
                    emdkManagerMain  = this.emdkManager;
                    barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
                    if (barcodeManager != null) {
                        deviceList = barcodeManager.getSupportedDevicesInfo();
                        scanner = barcodeManager.getDevice(deviceList.get(scannerIndex));
                    }
                    if (scanner != null) {
                        scanner.addDataListener(dataListener);
                        scanner.addStatusListener(statusListener);
                        try {
                            scanner.enable();
                        } catch (ScannerException e) {
                        }
                    }
                    setDecoders();
                    // Unlike the constructor path, this setup ends by starting a read, completing
                    // the StartScan that triggered it.
                    if (scanner != null) runScanner();
                }
                @Override
                public void onClosed() {
                    if (this.emdkManager != null) {
                        this.emdkManager.release();
                        this.emdkManager = null;
                    }
                }});
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    @Override
    public void onStatus(StatusData statusData) {
        // Only stores a message for the new state; the callback is not notified.
        StatusData.ScannerStates state = statusData.getState();

        switch (state) {
            case IDLE:    // Scanner is enabled and idle
                statusString = statusData.getFriendlyName() + " is enabled and idle...";
                break;
            case WAITING:    // Scanner is waiting for trigger press
                statusString = "Scanner is waiting for trigger press...";
                break;
            case SCANNING:    // Scanning
                statusString = "Scanning...";
                break;
            case DISABLED:    // Scanner is not enabled
                statusString = statusData.getFriendlyName() + " is disabled.";
                break;
            case ERROR:        // Error has occurred
                statusString = "An error has occurred.";
                break;
            default:
                break;
        }
    }

    /**
     * Обработчик событий данных
     * @param scanDataCollection ScanDataCollection (@link com.symbol.emdk.barcode.ScanDataCollection)
     */
    @Override
    public void onData(ScanDataCollection scanDataCollection) {
        // Results other than SUCCESS are ignored, with no error sent to the callback.
        if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
            ArrayList scanData = scanDataCollection.getScanData();
            // Cancels any pending read before the result is delivered.
            StopScan();
            // Only the first item of the collection is passed on.
            updateSuccessData(((ScanDataCollection.ScanData) scanData.get(0)).getData());
        }
    }


    private void updateSuccessData(final String statusString) {
        // Posted to the UI thread of the Activity from setCallBack, because onData may arrive on
        // another thread.
        activity.runOnUiThread(() -> scanCallback.success(statusString));
    }

    private void updateErrorData(final String statusString) {
        activity.runOnUiThread(() -> scanCallback.error(statusString));
    }

    /**
     * UI-thread target for callbacks; null until setCallBack is called.
     */
    Activity activity;
    private EMDKResults results;
    Scanner.DataListener dataListener;
    Scanner.StatusListener statusListener;

    /**
     * Слушатель подключения к устройству
     * @param scannerInfo ScannerInfo (@link com.symbol.emdk.barcode.ScannerInfo)
     * @param connectionState ConnectionState (@link com.symbol.emdk.barcode.BarcodeManager.ConnectionState)
     */
    @Override
    public void onConnectionChange(ScannerInfo scannerInfo, BarcodeManager.ConnectionState connectionState) {
    }
}
