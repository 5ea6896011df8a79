package com.rscja.deviceapi.entity;

/**
 * Stand-in for Chainway's tag read record (the vendor SDK is not served): the fields its callers
 * set and read, as hex text (RSSI as dBm text).
 */
public class UHFTAGInfo {
    private String epc;
    private String tid;
    private String rssi;
    private String pc;
    private String user;
    private String ant;

    public String getEPC() {
        return epc;
    }

    public void setEPC(String epc) {
        this.epc = epc;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setAnt(String ant) {
        this.ant = ant;
    }
}
