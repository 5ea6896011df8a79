/*
 * Declares the frame protocol of a UHF reader as abstract methods only. Most come in pairs: one
 * builds the byte frame that sends a command, and the matching parse method turns the reply frame
 * into a flag, number, text, tag record or raw bytes. generateLockCode stands alone and builds the
 * lock code text that getLockSendData takes.
 */
package com.rscja.deviceapi.interfaces;

import com.rscja.deviceapi.entity.UHFTAGInfo;

import java.util.ArrayList;

/**
 * Stand-in for Chainway's frame-protocol interface (the vendor SDK is not served): the methods
 * that the vendored com.rscja.deviceapi.UHFProtocolParse implements.
 */
public interface IUHFProtocolParse {
    byte[] getBeepSendData(boolean isOpen);
    boolean parseBeepData(byte[] inData);
    byte[] getScanBarcodeSendData();
    byte[] parseBarcodeData(byte[] inData);
    byte[] getBatterySendData();
    int parseBatteryData(byte[] inData);
    byte[] getWriteSendData(String accessPwd, int filterBank, int filterPtr, int filterCnt, String filterData, int bank, int ptr, int cnt, String writeData);
    boolean parseWriteData(byte[] inData);
    byte[] getReadSendData(String accessPwd, int filterBank, int filterPtr, int filterCnt, String filterData, int bank, int ptr, int cnt);
    String parseReadData(byte[] inData);
    byte[] getLockSendData(String accessPwd, int filterBank, int filterPtr, int filterCnt, String filterData, String lockCode);
    boolean parseLockData(byte[] inData);
    String generateLockCode(ArrayList<Integer> lockBank, int lockMode);
    byte[] getKillSendData(String accessPwd, int filterBank, int filterPtr, int filterCnt, String filterData);
    boolean parseKillData(byte[] inData);
    byte[] getProtocolSendData();
    int parseGetProtocolData(byte[] inData);
    byte[] setProtocolSendData(int protocol);
    boolean parseSetProtocolData(byte[] inData);
    byte[] getPowerSendData();
    int parseGetPowerData(byte[] inData);
    byte[] setPowerSendData(int power);
    boolean parseSetPowerData(byte[] inData);
    byte[] getInventorySingleTagSendData();
    UHFTAGInfo parseInventorySingleTagData(byte[] inData);
    byte[] getStopInventorySendData();
    boolean parseStopInventoryData(byte[] inData);
    byte[] getReadTagSendData();
    ArrayList<UHFTAGInfo> parseReadTagData_EPC(byte[] inData);
    ArrayList<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] inData);
    byte[] getStartInventoryTagSendData();
    boolean parseStartInventoryTagData(byte[] inData);
    byte[] getVersionSendData();
    String parseVersionData(byte[] inData);
    byte[] getFrequencyModeSendData();
    byte[] setFrequencyModeSendData(int freMode);
    byte parseGetFrequencyModeData(byte[] inData);
    boolean parseSetFrequencyModeData(byte[] inData);
    byte[] getTemperatureSendData();
    int parseTemperatureData(byte[] inData);
    byte[] setEPCModeSendData();
    boolean parseSetEPCModeData(byte[] inData);
    byte[] setEPCAndTIDModeSendData();
    boolean parseSetEPCAndTIDModeData(byte[] inData);
    byte[] setEPCAndTIDUserModeSendData(int user_prt, int user_len);
    boolean parseSetEPCAndTIDUserModeData(byte[] inData);
    byte[] setGen2SendData(char Target, char Action, char T, char Q_Q, char StartQ, char MinQ, char MaxQ, char D_D, char C_C, char P_P, char Sel, char Session, char G_G, char LF);
    boolean parseSetGen2Data(byte[] inData);
    byte[] getGen2SendData();
    byte[] parseGetGen2Data(byte[] inData);
    byte[] blockWriteDataSendData(String pszuAccessPwd, char ufBank, int ufPtr, int ufCnt, String ufData, char uBank, int uPtr, char uCnt, String writeDatabuf);
    boolean parseBlockWriteData(byte[] inData);
    byte[] blockEraseDataSendData(String pszuAccessPwd, char ufBank, int ufPtr, int ufCnt, String ufData, char uBank, int uPtr, char uCnt);
    boolean parseBlockEraseDataData(byte[] inData);
    byte[] GBTagLockSendData(String pszuAccessPwd, char ufBank, int ufPtr, int ufCnt, String ufData, char jmemory, char jconfig, char jaction);
    boolean parseGBTagLockData(byte[] inData);
    byte[] setFilterSendData(char ufBank, int ufPtr, int datalen, String databuf);
    boolean parseSetFilterData(byte[] inData);
    byte[] setCWSendData(char flag);
    boolean parseSetCWData(byte[] inData);
    byte[] getCWSendData();
    int parseGetCWData(byte[] inData);
    byte[] setJumpFrequencySendData(int Freqbuf);
    boolean parseSetJumpFrequencyData(byte[] inData);
    byte[] btDeleteAllTagToFlashSendData();
    boolean parseBtDeleteAllTagToFlashData(byte[] inData);
    byte[] btGetAllTagNumFromFlashSendData();
    int parseBtGetAllTagNumFromFlashData(byte[] inData);
    byte[] btGetTagDataFromFlashSendData();
    byte[] parseBtGetTagDataFromFlashData(byte[] inData);
    byte[] setR6WorkmodeSendData(char flag);
    boolean parseSetR6WorkModeData(byte[] inData);
    byte[] uhfJump2BootSendData(char flag);
    boolean parseUHFJump2BootData(byte[] inData);
    byte[] uhfStartUpdateSendData();
    boolean parseUHFStartUpdateData(byte[] inData);
    byte[] uhfUpdatingSendData(byte[] buf);
    boolean parseUHFUpdatingData(byte[] inData);
    byte[] UHFStopUpdateSendData();
    boolean parseUHFStopUpdateData(byte[] inData);
    byte[] getSTM32VersionSendData();
    String parseSTM32VersionData(byte[] inData);
    byte[] getEPCTIDModeSendData(char rev1, char rev2);
    byte[] parseGetEPCTIDModeData(byte[] inData);
}
