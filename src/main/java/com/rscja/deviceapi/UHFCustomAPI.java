/*
 * Singleton helper that configures the UHF reader for EPC-plus-tamper reads and parses the
 * returned char frames into UHFTAGInfo. readTagEPCAndTamperAlarm gets a frame either from a single
 * inventory or from the received buffer. It accepts a frame only when its first element is zero,
 * then hands it to ParseEPCAndTamperAlarm. The buffered path reuses one 512-element array held by
 * the instance.
 */
package com.rscja.deviceapi;

import android.util.Log;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.utility.StringUtility;

import java.text.DecimalFormat;
import java.util.Arrays;

public class UHFCustomAPI {

    private static UHFCustomAPI single = null;
    private static final String TAG = StringUtility.TAG + "UHFUARTUAE";

    private UHFCustomAPI(){

    }
    public static synchronized UHFCustomAPI getInstance() {
        if (single == null) {
            synchronized (UHFCustomAPI.class) {
                if (single == null) {
                    single = new UHFCustomAPI();
                }
            }
        }
        return single;
    }

    protected DeviceAPI getDeviceAPI(){
        return DeviceAPI.getInstance();
    }
    public synchronized boolean setEPCAndTamperAlarm() {
        // Zero from the device call means success; any other code is logged and reported as false.
        int result = getDeviceAPI().UHFSetEPCUserMode((char) 0x03, 32, 1, 0);
        if((result == 0)){
            return true;
        }
        Log.e(TAG, "setEPCAndTamperAlarm() err :" + result);
        return false;
    }
    /**
     * Scratch buffer shared by buffered reads; zeroed before each fill.
     */
    private char[] uhfdata = new char[512];

    private UHFTAGInfo ParseEPCAndTamperAlarm(char[]  uhfdata){
        UHFTAGInfo info = new UHFTAGInfo();
        int uiiIndex = 3;
        int ret = 0;
        String sAnt = "";
        String sEpc;
        String sUser;
        String sPc;
        String sRssi;
        float dRssi = 0;
        String sdRssi = "N/A";
        char[] epcBytes;
        // Frame layout as parsed: element 2 holds the UII length, and the UII starts at index 3
        // with two PC elements and then the EPC. A tamper length element follows, then tamper
        // data, two RSSI elements and two antenna elements. Example: uhfdata[2]=14 gives
        // uiiEnd=17, EPC at indexes 5..16 and the tamper length at 17.
        int uiiEnd = uhfdata[2] + uiiIndex;
        int len = uhfdata[uiiEnd];
        int tamperIndex = uiiEnd + 1;
        int rssiIndex;
        //get TAMPER Data
        if(len>1) {
            ret = tamperIndex + len;
            char[] tamper_data = Arrays.copyOfRange(uhfdata, tamperIndex, ret);
            sUser = StringUtility.chars2HexString(tamper_data, tamper_data.length);
            rssiIndex = ret;
        }else {
            sUser="";
            rssiIndex = uiiEnd + 1;
        }
        //get RSSI Data
        ret = rssiIndex + 2;
        //get ANT Data
        int antIndex = ret;
        char[] ant_data = Arrays.copyOfRange(uhfdata, antIndex, antIndex + 2);// ANT数据
        char[] rssi = Arrays.copyOfRange(uhfdata, rssiIndex, ret);
        char[] pc = Arrays.copyOfRange(uhfdata, uiiIndex, uiiIndex + 2);
        epcBytes = Arrays.copyOfRange(uhfdata, uiiIndex + 2, uiiEnd);

        // The antenna number is little-endian: ant_data[0]=0x01 and ant_data[1]=0x00 give "1".
        sAnt = String.valueOf( (((ant_data[1] & 0xff) << 8) | ((ant_data[0] & 0xff) << 0)));
        sAnt = new StringBuilder(sAnt).toString();
        sRssi = StringUtility.chars2HexString(rssi, rssi.length);
        sPc = StringUtility.chars2HexString(pc, pc.length);
        sEpc = StringUtility.chars2HexString(epcBytes, epcBytes.length);
        // The RSSI hex value is subtracted from 65535 and divided by ten: hex FC18 (64536) gives
        // 99.9, shown as "-99.90". Results outside the open range 0 to 200 keep "N/A".
        dRssi = (float) (65535 - Integer.parseInt(sRssi, 16)) / 10;
        if (dRssi < 200 && dRssi > 0) {
            DecimalFormat fnum = new DecimalFormat("##0.00");
            sdRssi = "-" + fnum.format(dRssi);
        }
        info.setAnt(sAnt);
        info.setRssi(sdRssi);
        info.setPc(sPc);
        info.setEPC(sEpc);
        info.setUser(sUser);
        return info;
    }

    public UHFTAGInfo readTagEPCAndTamperAlarm(boolean isSingleTag) {
        char[] uhfdata;
        if (isSingleTag) {
            uhfdata = getDeviceAPI().UHFInventorySingleEPCTIDUSER();
            if (uhfdata != null && uhfdata[0] == 0x00) {
                return ParseEPCAndTamperAlarm(uhfdata);
            }
        } else {
            uhfdata = this.uhfdata;
            // Zeroed so leftover elements from an earlier, longer frame are not mixed into this
            // one.
            for (int i = 0; i < uhfdata.length; i++) {
                uhfdata[i] = 0;
            }
            if (getDeviceAPI().UHFGetReceived_EX2(uhfdata) != -1) {
                if (uhfdata[0] == 0x00) {
                    return ParseEPCAndTamperAlarm(uhfdata);
                }
            }
        }
        // Null is returned for a null or non-zero-status single inventory, and for a failed or
        // non-zero-status buffer read.
        return null;
    }
}
