/*
 * Hands out one shared instance whose frame calls take any arguments and ignore them: every method
 * that would build or parse a byte frame returns null, and every status call returns -1, whatever
 * it is given, so callers always take their failure path.
 */
package com.rscja.deviceapi;

/**
 * Stand-in for Chainway's native layer (the vendor SDK and its .so are not served). Only the
 * vendored protocol helpers (UHFProtocolParse, UHFProtocolParseUSB, UHFCustomAPI) call it, and
 * the app reads tags through the RFIDWithUHFUART stand-in instead. No UHF module sits behind this
 * layer here, so each frame call answers as with the module absent: no frame (null), status -1.
 */
public class DeviceAPI {
    private static final DeviceAPI single = new DeviceAPI();

    public static DeviceAPI getInstance() {
        return single;
    }

    public int UHFBTDeleteAllTagToFlashRecvData(Object... args) { return -1; }
    public byte[] UHFBTDeleteAllTagToFlashSendData(Object... args) { return null; }
    public int UHFBTGetAllTagNumFromFlashRecvData(Object... args) { return -1; }
    public byte[] UHFBTGetAllTagNumFromFlashSendData(Object... args) { return null; }
    public int UHFBTGetPowerValueRecvData(Object... args) { return -1; }
    public byte[] UHFBTGetTagDataFromFlashRecvData(Object... args) { return null; }
    public byte[] UHFBTGetTagDataFromFlashSendData(Object... args) { return null; }
    public byte[] UHFBTOpen2DRecvData(Object... args) { return null; }
    public int UHFBTSetBeepRecvData(Object... args) { return -1; }
    public int UHFBlockEraseDataRecvData(Object... args) { return -1; }
    public byte[] UHFBlockEraseDataSendData(Object... args) { return null; }
    public int UHFBlockWriteDataRecvData(Object... args) { return -1; }
    public byte[] UHFBlockWriteDataSendData(Object... args) { return null; }
    public int UHFGBTagLockRecvData(Object... args) { return -1; }
    public byte[] UHFGBTagLockSendData(Object... args) { return null; }
    public byte[] UHFGetCWRecvData(Object... args) { return null; }
    public byte[] UHFGetCWSendData(Object... args) { return null; }
    public byte[] UHFGetEPCTIDModeRecvData(Object... args) { return null; }
    public byte[] UHFGetEPCTIDModeSendData(Object... args) { return null; }
    public byte[] UHFGetGen2RecvData(Object... args) { return null; }
    public byte[] UHFGetGen2SendData(Object... args) { return null; }
    public byte[] UHFGetPowerRecvData(Object... args) { return null; }
    public byte[] UHFGetPowerSendData(Object... args) { return null; }
    public byte[] UHFGetProtocolTypeRecvData(Object... args) { return null; }
    public byte[] UHFGetProtocolTypeSendData(Object... args) { return null; }
    public int UHFGetReceived_EX2(Object... args) { return -1; }
    public byte[] UHFGetRegionRecvData(Object... args) { return null; }
    public byte[] UHFGetRegionSendData(Object... args) { return null; }
    public byte[] UHFGetSTM32VersionRecvData(Object... args) { return null; }
    public byte[] UHFGetSTM32VersionSendData(Object... args) { return null; }
    public byte[] UHFGetSoftwareVersionRecvData(Object... args) { return null; }
    public byte[] UHFGetSoftwareVersionSendData(Object... args) { return null; }
    public byte[] UHFGetTagsDataRecvData(Object... args) { return null; }
    public byte[] UHFGetTagsDataSendData(Object... args) { return null; }
    public byte[] UHFGetTemperatureRecvData(Object... args) { return null; }
    public byte[] UHFGetTemperatureSendData(Object... args) { return null; }
    public byte[] UHFInventorySendData(Object... args) { return null; }
    public char[] UHFInventorySingleEPCTIDUSER(Object... args) { return null; }
    public byte[] UHFInventorySingleRecvData(Object... args) { return null; }
    public byte[] UHFInventorySingleSendData(Object... args) { return null; }
    public int UHFJump2BootRecvData(Object... args) { return -1; }
    public byte[] UHFJump2BootSendData(Object... args) { return null; }
    public int UHFKillTagRecvData(Object... args) { return -1; }
    public byte[] UHFKillTagSendData(Object... args) { return null; }
    public int UHFLockTagRecvData(Object... args) { return -1; }
    public byte[] UHFLockTagSendData(Object... args) { return null; }
    public byte[] UHFReadDataRecvData(Object... args) { return null; }
    public byte[] UHFReadDataSendData(Object... args) { return null; }
    public int UHFSetCWRecvData(Object... args) { return -1; }
    public byte[] UHFSetCWSendData(Object... args) { return null; }
    public int UHFSetEPCTIDModeRecvData(Object... args) { return -1; }
    public byte[] UHFSetEPCTIDModeSendData(Object... args) { return null; }
    public int UHFSetEPCUserMode(Object... args) { return -1; }
    public int UHFSetFilterRecvData(Object... args) { return -1; }
    public byte[] UHFSetFilterSendData(Object... args) { return null; }
    public int UHFSetGen2RecvData(Object... args) { return -1; }
    public byte[] UHFSetGen2SendData(Object... args) { return null; }
    public int UHFSetJumpFrequencyRecvData(Object... args) { return -1; }
    public byte[] UHFSetJumpFrequencySendData(Object... args) { return null; }
    public int UHFSetPowerRecvData(Object... args) { return -1; }
    public byte[] UHFSetPowerSendData(Object... args) { return null; }
    public int UHFSetProtocolTypeRecvData(Object... args) { return -1; }
    public byte[] UHFSetProtocolTypeSendData(Object... args) { return null; }
    public int UHFSetRegionRecvData(Object... args) { return -1; }
    public byte[] UHFSetRegionSendData(Object... args) { return null; }
    public int UHFStartUpdateRecvData(Object... args) { return -1; }
    public byte[] UHFStartUpdateSendData(Object... args) { return null; }
    public int UHFStopInventoryRecvData(Object... args) { return -1; }
    public byte[] UHFStopInventorySendData(Object... args) { return null; }
    public int UHFStopUpdateRecvData(Object... args) { return -1; }
    public byte[] UHFStopUpdateSendData(Object... args) { return null; }
    public byte[] UHFUSBGetTagsDataRecvData(Object... args) { return null; }
    public int UHFUpdatingRecvData(Object... args) { return -1; }
    public byte[] UHFUpdatingSendData(Object... args) { return null; }
    public int UHFWriteDataRecvData(Object... args) { return -1; }
    public byte[] UHFWriteDataSendData(Object... args) { return null; }
    public int UHTSetR6WorkmodeRecvData(Object... args) { return -1; }
    public byte[] UHTSetR6WorkmodeSendData(Object... args) { return null; }
}
