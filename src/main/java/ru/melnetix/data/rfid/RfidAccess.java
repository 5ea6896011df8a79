package ru.melnetix.data.rfid;

import java.util.concurrent.ExecutionException;

import ru.melnetix.data.rfid.model.Scanhex;
import ru.melnetix.data.rfid.model.Scanhexepc;
import ru.melnetix.data.rfid.model.Scanrssi;
import ru.melnetix.data.rfid.model.Tag;

public interface RfidAccess {
    // true if EPC and TID MODE
    void setEPCAndTidMode(boolean set);
    // get single code
    String getScanData();
    /**
     * In ChainwayC72Manager returns "EPC@TID", or null when no long scan runs.
     */
    String getScanEpcTid();
    String getScanTid();
    Scanrssi getScanrssiModel();
    Scanhexepc getScanhexepcModel();
    Scanhex getScanhexModel() ;
    /**
     * "EPC@RSSI@TID", with the same RSSI window as getScanData.
     */
    String getScanDataFull();

    String getGtinHexFromEpc(String epc);

    //on button
    void turnOn();

    void turnOff();

    /**
     * While a long scan runs, lock and write calls return failure, so stop it first.
     */
    void setOnLongScan();

    void setOffLongScan();

    boolean getReaderWork();

    //on/off long for RFID
    // ACCESS METHODS
    // access on EPC
    String setLockStateOpen(String accessPwd);


    String setLockStateLock(String accessPwd);

    // access on USER bank
    boolean writeLabelToUserBank(String USER, String Password, Integer len, String TID, String Epc);

    //new label
    //this  code in EPC bank
    boolean writeLabelToEPCBank(String TID , String Password, Integer len,String pcBits, String Tid, String Epc);

    //mask
    //this code in RESERVED bank
    boolean writeLabelToRESERVEDBank(String Password, String TID, String Epc);

    //new access
    boolean setUhfAccessOn();

    boolean setUhfAccessOff();

    //set Rssi
    boolean setRssi(int max, int min);

    int getMinRssi();

    int getMaxRssi();

    // set global
    boolean setPowerdBM(int powerdBM) throws ExecutionException, InterruptedException;

    /**
     * ChainwayC72Manager catches everything and returns 0 on failure.
     */
    int getPowerdBM() throws ExecutionException, InterruptedException;

    Tag getFullTag(String access_password, String EPC);
    boolean makeWriteEPC(String EPC, String EPCAdress, String Epc);

}
