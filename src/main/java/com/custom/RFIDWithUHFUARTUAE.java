/*
 * Extends the UART UHF reader as a singleton that can switch into an EPC-plus-tamper-alarm mode.
 * The isEPCAndTamperAlarmMode flag is set by setEPCAndTamperAlarmMode and cleared by setEPCMode or
 * free. It decides whether buffer reads and single-tag inventories go through UHFCustomAPI or the
 * superclass.
 */
package com.custom;

import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.UHFCustomAPI;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.utility.StringUtility;

public class RFIDWithUHFUARTUAE extends RFIDWithUHFUART {
    private static RFIDWithUHFUARTUAE single = null;
    private static final String TAG = StringUtility.TAG + "UHFUARTUAE";
    private boolean isEPCAndTamperAlarmMode = false;

    public static RFIDWithUHFUART getInstance() throws ConfigurationException {
        return getInstance_2();
    }

    protected RFIDWithUHFUARTUAE() throws ConfigurationException {
        super();
    }

    public static synchronized RFIDWithUHFUARTUAE getInstance_2() throws ConfigurationException {
        if (single == null) {
            synchronized (RFIDWithUHFUARTUAE.class) {
                if (single == null) {
                    single = new RFIDWithUHFUARTUAE();
                }
            }
        }
        return single;
    }

    public synchronized boolean setEPCAndTamperAlarmMode() {
        // The flag changes only when the device call reports success, so a failed switch keeps the
        // previous mode.
        if (UHFCustomAPI.getInstance().setEPCAndTamperAlarm()) {
            isEPCAndTamperAlarmMode = true;
            return true;
        }
        return false;
    }

    public synchronized boolean setEPCMode() {
        if (super.setEPCMode()) {
            isEPCAndTamperAlarmMode = false;
            return true;
        }
        return false;
    }

    public boolean free() {
        // Cleared before the reader is released, whatever super.free() returns, so the next
        // session starts in normal read mode.
        isEPCAndTamperAlarmMode = false;
        return super.free();
    }

    public synchronized UHFTAGInfo readTagFromBuffer(){
        if (isEPCAndTamperAlarmMode) {
            // false selects the buffered-read path in UHFCustomAPI; inventorySingleTag below
            // passes true for a one-shot inventory.
            return UHFCustomAPI.getInstance().readTagEPCAndTamperAlarm(false);
        }
        return super.readTagFromBuffer();
    }
    public synchronized UHFTAGInfo inventorySingleTag(){
        if (isEPCAndTamperAlarmMode) {
            return UHFCustomAPI.getInstance().readTagEPCAndTamperAlarm(true);
        }
        return super.inventorySingleTag();
    }
}
