package com.obmeren.utility;

import com.obmeren.IScanner;

/**
 * Stand-in for the scan-service client of the older scan engine (vendor library, not served):
 * an IScanner with no service behind it.
 */
public final class ScannerOldActionUtility implements IScanner {
    private static final ScannerOldActionUtility single = new ScannerOldActionUtility();

    private ScannerOldActionUtility() {
    }

    public static IScanner getScannerInerface() {
        return single;
    }
}
