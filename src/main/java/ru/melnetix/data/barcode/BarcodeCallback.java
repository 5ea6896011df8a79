/*
 * Receives scan outcomes: the decoded text or an error message.
 */
package ru.melnetix.data.barcode;

public interface BarcodeCallback {
    public void success(String code);
    public void error(String message);
}
