package com.zebra.rfid;

/** Stand-in for one tag read of the Zebra MC33 reader (see RfidReader): EPC and TID in hex, RSSI in dBm. */
public class TagData {
    private final String epc;
    private final String tid;
    private final double rssi;

    TagData(String epc, String tid, double rssi) {
        this.epc = epc;
        this.tid = tid;
        this.rssi = rssi;
    }

    public String getEpc() {
        return epc;
    }

    public String getTid() {
        return tid;
    }

    public double getRssi() {
        return rssi;
    }
}
