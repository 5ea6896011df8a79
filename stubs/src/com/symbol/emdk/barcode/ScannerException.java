package com.symbol.emdk.barcode;

/** Stand-in for Zebra EMDK's scanner error (the EMDK is not served). */
public class ScannerException extends Exception {
    ScannerException(String message) {
        super(message);
    }
}
