/*
 * Common contract for barcode scanner backends: setup, registering a result callback, starting and
 * stopping a scan, and releasing resources.
 */
package ru.melnetix.data.barcode;

import android.app.Activity;
import android.content.Context;

public interface BarcodeAccess {
    public void init(Activity activity);
    public void setCallBack(Activity activity, BarcodeCallback scanCallback);
    public void StartScan(Context context);
    public void StopScan();
    //Освобождает занимаемые ресурсы
    public void destroy();
}
