/*
 * Forwards start and stop scan requests to the OnKeyCallback given at construction, so the
 * callback decides what scanning does.
 */
package ru.melnetix.data.common;

public class KeyManager  {
    private OnKeyCallback callback;

    public KeyManager(OnKeyCallback callback) {
        this.callback=callback;
    }
    public void startScan(){
       callback.startscan();
    }
    public void stopScan(){
        callback.stopscan();
    }

    public interface OnKeyCallback {
        void startscan();
        void stopscan();
    }
}
