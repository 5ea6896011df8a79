package com.obmeren.utility;

import com.obmeren.IScanner;

/**
 * Stand-in for the scan-service client of the newer scan engine (vendor library, not served):
 * an IScanner with no service behind it.
 */
public final class ScannerNewActionUtility implements IScanner {
    private static final ScannerNewActionUtility single = new ScannerNewActionUtility();

    private ScannerNewActionUtility() {
    }

    public static IScanner getScannerInerface() {
        return single;
    }
}
