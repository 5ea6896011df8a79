package com.symbol.emdk.barcode;

/** Stand-in for Zebra EMDK's result codes (the EMDK is not served). */
public enum ScannerResults { SUCCESS }
