/*
 * Holds what was read from one tag: epc, rssi, tag id, GTIN hex and barcode. The constructor
 * stores the five strings as given, and getTid returns the tagId field.
 */
package ru.melnetix.data.rfid.model;

public class Tag {

    private String epc;
    private String rssi;
    private String tagId;
    private String gtinHex;
    private String barcode;

    public Tag(String epc, String rssi, String tagId, String gtinHex, String barcode) {
        this.epc = epc;
        this.rssi = rssi;
        this.tagId = tagId;
        this.gtinHex = gtinHex;
        this.barcode = barcode;
    }

    public String getEPC() {return epc;}

    public String getRssi() {return rssi;}

    public String getTid() {return tagId;}

    public String getGtinHex() {return gtinHex;}

    public String getBarcode() {return barcode;}
}
