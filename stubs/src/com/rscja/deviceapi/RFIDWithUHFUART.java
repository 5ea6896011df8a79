package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.ArrayList;
import java.util.List;

import standin.TagField;

/**
 * Stand-in for Chainway's UHF reader on the C72's UART (the vendor SDK is not served). It reads
 * the field of standin.TagField: init() powers the module; a long scan (startInventoryTag) fills
 * the buffer that readTagFromBuffer() empties, one tag at a time, null when it is empty; TIDs come
 * only in EPC+TID mode; a write with a filter changes the EPC of the tag it selects. Writes and
 * single reads are refused while a long scan runs; nothing works before init().
 */
public class RFIDWithUHFUART {
    private static RFIDWithUHFUART single;
    private boolean on;
    private boolean tidMode;
    private int power = 30;
    private TagField.Inventory inventory;

    protected RFIDWithUHFUART() throws ConfigurationException {
    }

    public static synchronized RFIDWithUHFUART getInstance() throws ConfigurationException {
        if (single == null) single = new RFIDWithUHFUART();
        return single;
    }

    public synchronized boolean init() {
        on = true;
        return true;
    }

    public synchronized boolean free() {
        inventory = null;
        on = false;
        return true;
    }

    public synchronized boolean isPowerOn() {
        return on;
    }

    public synchronized boolean setEPCMode() {
        if (!on) return false;
        tidMode = false;
        return true;
    }

    public synchronized boolean setEPCAndTIDMode() {
        if (!on) return false;
        tidMode = true;
        return true;
    }

    public synchronized boolean startInventoryTag() {
        if (!on || inventory != null) return false;
        inventory = new TagField.Inventory();
        return true;
    }

    public synchronized boolean stopInventory() {
        boolean running = inventory != null;
        inventory = null;
        return running;
    }

    public synchronized UHFTAGInfo readTagFromBuffer() {
        return inventory == null ? null : info(inventory.next());
    }

    /** One read outside a long scan: the first tag that answers. */
    public synchronized UHFTAGInfo inventorySingleTag() {
        if (!on || inventory != null) return null;
        List<TagField.Tag> field = TagField.read();
        return field.isEmpty() ? null : info(field.get(0));
    }

    /** Output power in dBm, 5 to 30 on the C72. */
    public synchronized boolean setPower(int power) {
        if (!on || power < 5 || power > 30) return false;
        this.power = power;
        return true;
    }

    public synchronized int getPower() {
        return on ? power : -1;
    }

    public synchronized boolean writeData(String accessPwd, int filterBank, int filterPtr, int filterCnt, String filterData,
                                          int bank, int ptr, int cnt, String data) {
        return on && inventory == null
                && TagField.write(filterBank, filterPtr, filterCnt, filterData, bank, ptr, cnt, data);
    }

    /** The lock code for lockMem: the action and the banks it applies to. */
    public String generateLockCode(ArrayList<Integer> banks, int action) {
        return action + ":" + banks;
    }

    /** The field keeps no lock bits, so this reader refuses to lock or unlock. */
    public synchronized boolean lockMem(String accessPwd, String lockCode) {
        return false;
    }

    private UHFTAGInfo info(TagField.Tag tag) {
        if (tag == null) return null;
        UHFTAGInfo info = new UHFTAGInfo();
        info.setEPC(tag.epc);
        info.setTid(tidMode ? tag.tid : "");
        info.setRssi(tag.rssi);
        return info;
    }
}
