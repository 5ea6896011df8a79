package com.symbol.emdk.barcode;

/** Stand-in for Zebra EMDK's description of a scanning device (the EMDK is not served). */
public class ScannerInfo {
}
