/*
 * Routes every scanner call through a single shared instance to one of two IScanner delegates, the
 * "new" one and the "old" one. The constructor picks the new delegate when the API level is at
 * least 28 and the old one otherwise. Until the new delegate is chosen, every forwarding method
 * first runs setScanner, which reads the scanner version from system settings once and switches to
 * the new delegate when the major version is 7 or higher. The last three interface methods skip
 * this selection and always call the new delegate.
 */
package com.obmeren.utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.obmeren.IScanner;

public class ScannerUtility implements IScanner {
    /**
     * Shared instance created lazily by getScannerInerface; volatile so a thread that sees it
     * non-null also sees a fully constructed object.
     */
    private static volatile ScannerUtility scannerInerface = null;

    String TAG = "DeviceAPI_ScannerUtil";
    /**
     * Both delegates are fetched from their own getScannerInerface when the instance is built,
     * even though only one is used at a time.
     */
    private IScanner oldActionUtility = ScannerOldActionUtility.getScannerInerface();
    private IScanner newActionUtility = ScannerNewActionUtility.getScannerInerface();

    /**
     * Delegate that the forwarding methods call; it only ever changes from the old delegate to the
     * new one, never back.
     */
    private IScanner iScanner = null;
    /**
     * Stays true until setScanner has made one version check with a non-null context, so the
     * settings are read at most once.
     */
    private boolean isFirst = true;

    /**
     * Picks the starting delegate from the API level alone; the settings check happens later,
     * because a Context is only available on the first forwarded call.
     */
    private ScannerUtility() {
        if (isNewScanner())
            iScanner = newActionUtility;
        else
            iScanner = oldActionUtility;

    }

    //手动设置70扫描头
    public void setScanner70() {
        Log.d(TAG, "setScanner70");
        // After this, setScanner returns immediately, so the choice is fixed for the life of the
        // process.
        iScanner = newActionUtility;
    }


    /**
     * Double-checked locking: the unlocked test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static ScannerUtility getScannerInerface() {
        if (scannerInerface == null) {
            synchronized (ScannerUtility.class) {
                if (scannerInerface == null) {
                    scannerInerface = new ScannerUtility();
                }
            }
        }
        return scannerInerface;
    }

    /**
     * Runs before each forwarded call and can only move the selection to the new delegate; it
     * never selects the old one.
     */
    private void setScanner(Context context) {
        //如果已经是新3D引擎则不需要再走
        if (iScanner == newActionUtility) {
            return;
        }
        Log.d(TAG, "iScanner != newActionUtility");

        // Once one check has run, later calls on an old-delegate device do nothing more.
        if (!isFirst)
            return;

        // With a null context nothing is read and isFirst stays true, so the check is tried again
        // on the next call that passes a context.
        if (context != null) {
            try {
                // Both values come from system settings; a missing name gives null and a missing
                // code gives 0, and only the name decides the result.
                String strName = Settings.System.getString(context.getContentResolver(), "Scanner_versionName");
                int code = Settings.System.getInt(context.getContentResolver(), "Scanner_versionCode", 0);
                Log.d(TAG, "strName=" + strName + " code=" + code);

                // Example: "7.1" splits into "7" and "1", the major part parses to 7, and 7 >= 7
                // switches to the new delegate; "6.5" gives 6 and keeps the old delegate.
                if (strName != null && strName.contains(".") && strName.length() >= 2) {
                    String[] vsn = strName.split("\\.");
                    // A major part that is not an integer, such as "V7", throws
                    // NumberFormatException, which the catch below only logs, leaving the old
                    // delegate in place.
                    int vnNum = Integer.parseInt(vsn[0]);
                    if (vnNum >= 7) { //7.0以上的升级引擎
                        setScanner70();
                    }
                }
            } catch (Exception ex) {
                Log.d(TAG, "setScanner ex=" + ex.toString());
            }
            // Set after both success and exception, so a failed parse is not retried.
            isFirst = false;
        }
    }

    /**
     * True on API level 28 (Android 9) and above, which puts those devices on the new delegate
     * from the start.
     */
    private static boolean isNewScanner() {
        if (Build.VERSION.SDK_INT >= 28) { //9.0
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void Open(Context context) {
        // Selection runs before the delegate is read, so the very first Open with a context
        // already goes to the delegate that matches the version setting.
        setScanner(context);
        iScanner.Open(context);
    }

    @Override
    public void Close(Context context) {
        setScanner(context);
        iScanner.Close(context);
    }

    @Override
    public void enableFunction(Context context, int function) {
        setScanner(context);
        iScanner.enableFunction(context, function);
    }

    @Override
    public void disableFunction(Context context, int function) {
        setScanner(context);
        iScanner.disableFunction(context, function);
    }

    @Override
    public void startScan(Context context, int function) {
        setScanner(context);
        iScanner.startScan(context, function);
    }


    @Override
    public void stopScan(Context context, int function) {
        setScanner(context);
        iScanner.stopScan(context, function);
    }

    @Override
    public void enablePlaySuccessSound(Context context, boolean successSound) {
        setScanner(context);
        iScanner.enablePlaySuccessSound(context, successSound);
    }

    @Override
    public void enablePlayFailureSound(Context context, boolean failureSound) {
        setScanner(context);
        iScanner.enablePlayFailureSound(context, failureSound);
    }


    @Override
    public void enableVibrate(Context context, boolean vibrate) {
        setScanner(context);
        iScanner.enableVibrate(context, vibrate);
    }

    @Override
    public void setOutputMode(Context context, int outputMode) {
        setScanner(context);
        iScanner.setOutputMode(context, outputMode);
    }


    @Override
    public void setBarcodeEncodingFormat(Context context, int format) {
        setScanner(context);
        iScanner.setBarcodeEncodingFormat(context, format);
    }

    @Override
    public void setRFIDEncodingFormat(Context context, int format) {
        setScanner(context);
        iScanner.setRFIDEncodingFormat(context, format);
    }

    @Override
    public void enableEnter(Context context, boolean enter) {
        setScanner(context);
        iScanner.enableEnter(context, enter);
    }

    @Override
    public void enableTAB(Context context, boolean tab) {
        setScanner(context);
        iScanner.enableTAB(context, tab);
    }

    @Override
    public void setSuffix(Context context, String suffix) {
        setScanner(context);
        iScanner.setSuffix(context, suffix);
    }


    @Override
    public void setPrefix(Context context, String prefix) {
        setScanner(context);
        iScanner.setPrefix(context, prefix);
    }


    @Override
    public void interceptTrimLeft(Context context, int num) {
        setScanner(context);
        iScanner.interceptTrimLeft(context, num);
    }

    @Override
    public void interceptTrimRight(Context context, int num) {
        setScanner(context);
        iScanner.interceptTrimRight(context, num);
    }

    @Override
    public void setScanOutTime(Context context, int time) {
        setScanner(context);
        iScanner.setScanOutTime(context, time);
    }


    @Override
    public void filterCharacter(Context context, String chars) {
        setScanner(context);
        iScanner.filterCharacter(context, chars);
    }

    @Override
    public void setContinuousScanRFID(Context context, boolean isContinuous) {
        setScanner(context);
        iScanner.setContinuousScanRFID(context, isContinuous);
    }

    @Override
    public void setContinuousScanIntervalTimeRFID(Context context, int intervalTime) {
        setScanner(context);
        iScanner.setContinuousScanIntervalTimeRFID(context, intervalTime);
    }

    @Override
    public void setContinuousScanTimeOutRFID(Context context, int timeOut) {
        setScanner(context);
        iScanner.setContinuousScanTimeOutRFID(context, timeOut);
    }

    @Override
    public void setUHFPower(Context context, int power) {
        setScanner(context);
        iScanner.setUHFPower(context, power);
    }

    @Override
    public void setContinuousScan(Context context, boolean isContinuous) {
        setScanner(context);
        iScanner.setContinuousScan(context, isContinuous);
    }


    @Override
    public void setContinuousScanIntervalTime(Context context, int intervalTime) {
        setScanner(context);
        iScanner.setContinuousScanIntervalTime(context, intervalTime);
    }

    @Override
    public void setContinuousScanTimeOut(Context context, int timeOut) {
        setScanner(context);
        iScanner.setContinuousScanTimeOut(context, timeOut);
    }

    @Override
    public void resetScan(Context context) {
        setScanner(context);
        iScanner.resetScan(context);
    }


    @Override
    public void setScanKey(Context context, int type, int[] scanKey) {
        setScanner(context);
        iScanner.setScanKey(context, type, scanKey);
    }

    @Override
    public void setScanFailureBroadcast(Context context, boolean enable) {
        setScanner(context);
        iScanner.setScanFailureBroadcast(context, enable);
    }

    @Override
    public void setScanResultBroadcast(Context context, String broadcastAction, String data) {
        setScanner(context);
        iScanner.setScanResultBroadcast(context, broadcastAction, data);
    }
    @Override
    public void setScanResultBroadcastRFID(Context context, String broadcastAction, String data) {
        setScanner(context);
        iScanner.setScanResultBroadcastRFID(context, broadcastAction, data);
    }

    @Override
    public void setGroupSeparator(Context context, boolean disable) {
        setScanner(context);
        iScanner.setGroupSeparator(context, disable);
    }

    @Override
    public void setReleaseScan(Context context, boolean enable) {
        setScanner(context);
        iScanner.setReleaseScan(context, enable);
    }

    @Override
    public void enableAuxiliaryLight(Context context, boolean enable) {
        setScanner(context);
        iScanner.enableAuxiliaryLight(context, enable);
    }

    @Override
    public void enableBarcodeNotRepeat(Context context, boolean enable) {
        setScanner(context);
        iScanner.enableBarcodeNotRepeat(context, enable);
    }


    @Override
    public void setParam_zebra(Context context, int paramId, int paramValue) {
        setScanner(context);
        iScanner.setParam_zebra(context, paramId, paramValue);
    }

    @Override
    public void setUHFMode(Context context, int mode) {
        // No setScanner call here: this setting always goes to the new delegate, whichever
        // delegate the other methods use.
        newActionUtility.setUHFMode(context, mode);
    }

    @Override
    public void setBarcodeContinuousMode(Context context,int mode){
        // Like setUHFMode, this always calls the new delegate and never triggers the version
        // check.
        newActionUtility.setBarcodeContinuousMode(context, mode);
    }

    @Override
    public void enableBlockScankey(Context context,boolean enable){
        // Also calls the new delegate directly, so on an old-delegate device this setting and the
        // other calls go to different delegates.
        newActionUtility.enableBlockScankey(context,enable);
    }
}
