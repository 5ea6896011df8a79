/*
 * Declares scan-service calls that each take a Context first; every method has an empty default
 * body, so an implementation that overrides none of them accepts every call and changes nothing.
 */
package com.obmeren;

import android.content.Context;

/**
 * Stand-in for the terminal's scan-service interface (vendor library, not served), with the
 * calls the vendored com.obmeren.utility.ScannerUtility forwards. The service that would take
 * these settings is not on this system, so by default each call changes nothing.
 */
public interface IScanner {
    default void Open(Context context) { }
    default void Close(Context context) { }
    default void enableFunction(Context context, int function) { }
    default void disableFunction(Context context, int function) { }
    default void startScan(Context context, int function) { }
    default void stopScan(Context context, int function) { }
    default void enablePlaySuccessSound(Context context, boolean successSound) { }
    default void enablePlayFailureSound(Context context, boolean failureSound) { }
    default void enableVibrate(Context context, boolean vibrate) { }
    default void setOutputMode(Context context, int outputMode) { }
    default void setBarcodeEncodingFormat(Context context, int format) { }
    default void setRFIDEncodingFormat(Context context, int format) { }
    default void enableEnter(Context context, boolean enter) { }
    default void enableTAB(Context context, boolean tab) { }
    default void setSuffix(Context context, String suffix) { }
    default void setPrefix(Context context, String prefix) { }
    default void interceptTrimLeft(Context context, int num) { }
    default void interceptTrimRight(Context context, int num) { }
    default void setScanOutTime(Context context, int time) { }
    default void filterCharacter(Context context, String chars) { }
    default void setContinuousScanRFID(Context context, boolean isContinuous) { }
    default void setContinuousScanIntervalTimeRFID(Context context, int intervalTime) { }
    default void setContinuousScanTimeOutRFID(Context context, int timeOut) { }
    default void setUHFPower(Context context, int power) { }
    default void setContinuousScan(Context context, boolean isContinuous) { }
    default void setContinuousScanIntervalTime(Context context, int intervalTime) { }
    default void setContinuousScanTimeOut(Context context, int timeOut) { }
    default void resetScan(Context context) { }
    default void setScanKey(Context context, int type, int[] scanKey) { }
    default void setScanFailureBroadcast(Context context, boolean enable) { }
    default void setScanResultBroadcast(Context context, String broadcastAction, String data) { }
    default void setScanResultBroadcastRFID(Context context, String broadcastAction, String data) { }
    default void setGroupSeparator(Context context, boolean disable) { }
    default void setReleaseScan(Context context, boolean enable) { }
    default void enableAuxiliaryLight(Context context, boolean enable) { }
    default void enableBarcodeNotRepeat(Context context, boolean enable) { }
    default void setParam_zebra(Context context, int paramId, int paramValue) { }
    default void setUHFMode(Context context, int mode) { }
    default void setBarcodeContinuousMode(Context context, int mode) { }
    default void enableBlockScankey(Context context, boolean enable) { }
}
