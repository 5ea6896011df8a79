package com.rscja.deviceapi.interfaces;

/** Stand-in for Chainway's key callback (the vendor SDK is not served): a key of the reader went down. */
public interface KeyEventCallback {
    void onKeyDown(int keycode);
}
