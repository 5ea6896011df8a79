/*
 * USB variant of UHFProtocolParse, held as a singleton, that supplies a fixed read-tag command and
 * unpacks the device's response frames. Each parser first passes the raw bytes to a DeviceAPI
 * receive routine. It accepts the result only when byte 0 is zero and byte 1 gives a length the
 * array can hold. The multi-tag parser walks length-prefixed tag records and decodes each with
 * parserUhfTagBuff_EPC_TID_USER; the single-tag parser decodes one payload the same way.
 */
package com.rscja.deviceapi;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;

public class UHFProtocolParseUSB extends UHFProtocolParse{

    private static UHFProtocolParseUSB single = null;

    public static UHFProtocolParse getInstance() {
        return getInstance_2();
    }

    protected UHFProtocolParseUSB(){
        // Do Nothing
    }

    public static synchronized UHFProtocolParseUSB getInstance_2() {
        if (single == null) {
            synchronized (UHFProtocolParseUSB.class) {
                if (single == null) {
                    single = new UHFProtocolParseUSB();
                }
            }
        }
        return single;
    }

    @Override
    public byte[] getReadTagSendData(){
        // Fixed command bytes, converted from the hex string on every call.
        String hex = "A55A0008EBE30D0A";
        byte[] sendData = StringUtility.hexString2Bytes(hex);
        return sendData;
    }

    @Override
    public ArrayList<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] inData) {
        // Null or empty input is treated as a caller error and throws instead of returning null.
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] data = DeviceAPI.getInstance().UHFUSBGetTagsDataRecvData(inData, inData.length);
        PrintLog(data);
        ArrayList<UHFTAGInfo> list = new ArrayList<UHFTAGInfo>();
        if (data != null && data.length > 1 && data[0] == 0) {
            int len = data[1] & 0xff;
            len += 2; //加上头部的Flag和Len字节
            //判断数据长度是否足够
            PrintLog("parseReadTagDataEPC_TID_USER len:"+len);
            // Example: data[1]=0x10 gives len 18, so data needs at least 20 bytes, and the copy
            // takes indexes 2 through 19.
            if(data.length < len + 2){
                //数据长度不够返回null
                return null;
            }
            data = Arrays.copyOfRange(data, 2, len + 2);
            PrintLog("parseReadTagDataEPC_TID_USER Data:");
            PrintLog(data,data.length);
            // Payload layout: byte 0 is the tag count, then each tag is a length byte followed by
            // that many bytes. Example: 02 03 a b c 02 d e holds tags "abc" and "de".
            int tagCount = data[0] & 0xff;
            UHFTAGInfo info ;
            int index = 1;
            int tempLen = (data[index] & 0xff);
            int startIndex = 2;
            int endIndex = startIndex + tempLen;
            byte[] tempData;

            PrintLog("parseReadTagDataEPC_TID_USER 标签个数："+tagCount);
            for(int i = 0; i < tagCount; i++){
                //判断数据长度是否足够
                if(data.length < endIndex){
                    break;
                }
                tempData = Arrays.copyOfRange(data, startIndex, endIndex);
                info = parserUhfTagBuff_EPC_TID_USER(tempData);
                // Records the parser rejects are skipped, and the loop moves on to the next one.
                if (info != null) {
                    list.add(info);
                }
                index = endIndex ;
                // The next record's length byte sits directly after the previous record's data.
                tempLen = (data[index] & 0xff);
                startIndex = index + 1;
                endIndex = startIndex + tempLen;
                PrintLog("parseReadTagDataEPC_TID_USER Data:");
                PrintLog("第"+i+"张标签："+(info != null ? info.getEPC() : null));
            }
        }
        // An empty list is returned as null, so callers get null both when there are no tags and
        // when the frame is bad.
        if (list.size() > 0) {
            return list;
        }
        return null;
    }

    @Override
    public UHFTAGInfo parseInventorySingleTagData(byte[] inData) {
        if (inData == null || inData.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] data = DeviceAPI.getInstance().UHFInventorySingleRecvData(inData, inData.length);
        PrintLog("解析后的数据:");
        PrintLog(inData);
        // Uses the same status and length checks as the multi-tag parser, but the whole payload is
        // treated as one tag record.
        if (data != null && data.length > 1 && data[0] == 0) {
            int len = data[1] & 0xff;
            // Here len is not widened by the header bytes. A frame shorter than len + 2 is
            // returned as null, as in parseReadTagDataEPC_TID_USER.
            if (data.length < len + 2) {
                return null;
            }
            data = Arrays.copyOfRange(data, 2, len + 2);
            return parserUhfTagBuff_EPC_TID_USER(data);
        }
        return null;
    }


}
