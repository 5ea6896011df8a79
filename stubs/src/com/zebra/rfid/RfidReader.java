package com.zebra.rfid;

import standin.TagField;

/**
 * Stand-in for the Zebra MC33's built-in UHF reader. The tree names no Zebra RFID SDK, so this
 * small API is the stand-in's own, shaped by ru.melnetix.data.rfid.Zebra.ZebraMC3330RManager.
 * It reads the field of standin.TagField: after connect(), an inventory fills the buffer that
 * readTag() empties, one tag at a time, null when it is empty (TIDs only when asked for); a write
 * with a filter changes the EPC of the tag it selects, refused while an inventory runs.
 * Power runs on Zebra's 0-300 scale and is kept.
 */
public class RfidReader {
    private static RfidReader single;
    private boolean connected;
    private boolean withTid;
    private int power = 300;
    private TagField.Inventory inventory;

    private RfidReader() {
    }

    public static synchronized RfidReader getInstance() {
        if (single == null) single = new RfidReader();
        return single;
    }

    public synchronized boolean connect() {
        connected = true;
        return true;
    }

    public synchronized void disconnect() {
        inventory = null;
        connected = false;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized boolean startInventory(boolean withTid) {
        if (!connected || inventory != null) return false;
        this.withTid = withTid;
        inventory = new TagField.Inventory();
        return true;
    }

    public synchronized void stopInventory() {
        inventory = null;
    }

    public synchronized TagData readTag() {
        TagField.Tag tag = inventory == null ? null : inventory.next();
        return tag == null ? null : new TagData(tag.epc, withTid ? tag.tid : "", Double.parseDouble(tag.rssi.replace(',', '.')));
    }

    public synchronized boolean setPower(int power) {
        if (!connected || power < 0 || power > 300) return false;
        this.power = power;
        return true;
    }

    public synchronized int getPower() {
        return connected ? power : -1;
    }

    /** Writes words words of data at word wordPtr of bank, on the tag whose filterBank holds filterData from bit filterPtr on. */
    public synchronized boolean write(String accessPassword, int filterBank, int filterPtr, String filterData,
                                      int bank, int wordPtr, int words, String data) {
        return connected && inventory == null && filterData != null
                && TagField.write(filterBank, filterPtr, filterData.length() * 4, filterData, bank, wordPtr, words, data);
    }

    /** The field keeps no lock bits, so this reader refuses to lock or unlock. */
    public synchronized boolean lock(String accessPassword, boolean lock) {
        return false;
    }
}
