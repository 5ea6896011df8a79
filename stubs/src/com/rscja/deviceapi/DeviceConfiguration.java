package com.rscja.deviceapi;

import android.os.Build;

/** Stand-in for Chainway's device configuration (the vendor SDK is not served): the board the terminal is built on. */
public class DeviceConfiguration {
    public static String getModel() {
        return Build.BOARD;
    }
}
