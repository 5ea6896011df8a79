/*
 * Allows one read at a time, and a second read() or a read() before enable() throws
 * ScannerException. The read thread is a daemon that checks BarcodeQueue every 100 ms while
 * holding the scanner's lock, and it clears the pending read before it calls the data listeners.
 * getConfig and setConfig throw unless enabled. disable() and release() report DISABLED only when
 * the scanner was enabled, and release() also drops every listener.
 */
package com.symbol.emdk.barcode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.BarcodeQueue;

/**
 * Stand-in for Zebra EMDK's scanner (the EMDK is not served). Once enabled, read() waits on a
 * background thread for a code in standin.BarcodeQueue (the queue named when the read started)
 * and hands it to the data listeners on that thread; cancelRead() ends a read still waiting.
 * Status listeners hear IDLE, SCANNING and DISABLED.
 */
public class Scanner {
    public enum TriggerType { SOFT_ONCE }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    private static final String NAME = "Imager";
    private static final long POLL_MILLIS = 100;

    public TriggerType triggerType;
    private final List<DataListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private ScannerConfig config = new ScannerConfig();
    private volatile boolean enabled;
    private volatile Thread read;

    Scanner() {
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public void enable() throws ScannerException {
        enabled = true;
        status(StatusData.ScannerStates.IDLE);
    }

    public void disable() throws ScannerException {
        stop();
    }

    public void release() throws ScannerException {
        stop();
        dataListeners.clear();
        statusListeners.clear();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ScannerConfig getConfig() throws ScannerException {
        if (!enabled) throw new ScannerException("scanner not enabled");
        return config;
    }

    public void setConfig(ScannerConfig config) throws ScannerException {
        if (!enabled) throw new ScannerException("scanner not enabled");
        this.config = config;
    }

    public synchronized void read() throws ScannerException {
        if (!enabled || read != null) throw new ScannerException("scanner not ready");
        final String queue = BarcodeQueue.file();
        read = new Thread(() -> {
            try {
                String code;
                while (true) {
                    synchronized (this) {
                        if (read != Thread.currentThread()) return;
                        code = BarcodeQueue.take(queue);
                        if (code != null) {
                            read = null;
                            break;
                        }
                    }
                    Thread.sleep(POLL_MILLIS);
                }
                ScanDataCollection result = new ScanDataCollection(ScannerResults.SUCCESS, code);
                for (DataListener l : dataListeners) l.onData(result);
                status(StatusData.ScannerStates.IDLE);
            } catch (InterruptedException e) {
                // cancelled
            }
        });
        read.setDaemon(true);
        status(StatusData.ScannerStates.SCANNING);
        read.start();
    }

    public boolean isReadPending() {
        return read != null;
    }

    public void cancelRead() throws ScannerException {
        if (cancel() && enabled) status(StatusData.ScannerStates.IDLE);
    }

    void stop() {
        cancel();
        if (enabled) {
            enabled = false;
            status(StatusData.ScannerStates.DISABLED);
        }
    }

    private synchronized boolean cancel() {
        Thread t = read;
        read = null;
        if (t != null) t.interrupt();
        return t != null;
    }

    private void status(StatusData.ScannerStates state) {
        StatusData data = new StatusData(state, NAME);
        for (StatusListener l : statusListeners) l.onStatus(data);
    }
}
