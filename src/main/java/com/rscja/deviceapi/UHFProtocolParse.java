/*
 * Builds command frames for a UHF tag reader and decodes its replies, one builder/parser pair per
 * reader operation (tag read, write, lock, kill, inventory, power, region, Gen2, filter, firmware
 * update and more). Each builder checks its arguments, turns hex strings into bytes and asks
 * DeviceAPI to encode the frame, then strips the header with getSendData. Each parser hands the
 * raw reply to the matching DeviceAPI decoder and turns the result into a boolean, number, string,
 * byte array or UHFTAGInfo. Decoded buffers share one layout: byte 0 is a status that the code
 * treats as success only when it is 0, byte 1 is a payload length, and the payload starts at byte
 * 2, clipped by payloadEnd. Apart from the singleton no state is kept between calls, so the caller
 * must feed each reply to the parser that matches the frame it sent.
 */
package com.rscja.deviceapi;

import android.text.TextUtils;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.IUHFProtocolParse;
import com.rscja.utility.StringUtility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * 此类主要是解析UHF协议数据。<br/>
 *
 */
public class UHFProtocolParse implements IUHFProtocolParse {
	/**
	 * Lazily created shared instance, set once by getInstance and never cleared.
	 */
	private static UHFProtocolParse single = null;
	
	/**
	 * Protected rather than private, so subclasses can be created while normal callers go through
	 * getInstance.
	 */
	protected UHFProtocolParse(){
		
	}
	
	private String TAG = "DeviceAPI_UHF_Parse";
	private final boolean isDebug = false;
	/**
	 * Creates the instance on first call; the check and the assignment happen inside one
	 * class-level lock, so concurrent first calls still get the same object.
	 */
	public static UHFProtocolParse getInstance(){
		synchronized(UHFProtocolParse.class){ 
			if(single==null){ 
				single=new UHFProtocolParse(); 
			} 
			return single;
		}
	}
	
	
	/**
	 * Hook for the encoder/decoder instance. Only methods that call getDeviceAPI() go through it;
	 * the many methods that call DeviceAPI.getInstance() directly ignore any override.
	 */
	protected DeviceAPI getDeviceAPI(){
		return DeviceAPI.getInstance();
	}

	
	
	/**
	 * Beep, barcode-scan and battery requests are fixed hex frames built here, not by DeviceAPI,
	 * and they skip getSendData, so the whole frame is returned.
	 */
	@Override
	public byte[] getBeepSendData(boolean isOpen) {
		String hexString = "";
		if(isOpen){
			hexString = "A55A000AE40301EC0D0A";
		}else{
			hexString = "A55A000AE40300ED0D0A";
		}
		return StringUtility.hexString2Bytes(hexString);
	}

	/**
	 * A null reply gives false rather than an exception; otherwise true only when the decoder
	 * returns 0.
	 */
	@Override
	public boolean parseBeepData(byte[] inData) {
		if(inData == null)return false;
		return getDeviceAPI().UHFBTSetBeepRecvData(inData, inData.length)==0;
	}

	@Override
	public byte[] getScanBarcodeSendData() {
		String hexString = "A55A0009E402EF0D0A";
		return StringUtility.hexString2Bytes(hexString);
	}

	/**
	 * Returns the decoder's bytes as they are, without the status/length check that getSendData
	 * applies elsewhere.
	 */
	@Override
	public byte[] parseBarcodeData(byte[] inData) {
		if(inData == null)return null;
		byte[] barcodes = getDeviceAPI().UHFBTOpen2DRecvData(inData, inData.length);
		return barcodes;
	}
	
	@Override
	public byte[] getBatterySendData() {
		String hexString = "A55A0009E401EC0D0A";
		return StringUtility.hexString2Bytes(hexString);
	}

	/**
	 * Returns -1 for null input, else the decoder's value unchanged, so any negative codes from
	 * the decoder pass through.
	 */
	@Override
	public int parseBatteryData(byte[] inData) {
		if(inData == null)return -1;
		return getDeviceAPI().UHFBTGetPowerValueRecvData(inData, inData.length);
	}

	/**
	 * Validates in a fixed order (password, bank/ptr/cnt, write data, then filter), so the first
	 * bad argument decides which IllegalArgumentException is thrown. The password must decode to
	 * exactly 4 bytes, i.e. 8 hex digits.
	 */
	@Override
	public byte[] getWriteSendData(String accessPwd, int filterBank,
			int filterPtr, int filterCnt, String filterData, int bank,
			int ptr, int cnt, String writeData) {
		
		byte[] uAccessPwd = StringUtility.hexString2Bytes(accessPwd);
		if(uAccessPwd==null||uAccessPwd.length!=4){
			throw new IllegalArgumentException("accessPwd illegal !");
		}
		if(bank<0||ptr<0||cnt<0){
			throw new IllegalArgumentException("bank or ptr or cnt error !");
		}
		byte[] uDatabuf = StringUtility.hexString2Bytes(writeData);
		
		// Rounds cnt/8 up: cnt 20 gives 2 + 1 = 3, so writeData must decode to at least 3 bytes;
		// cnt 16 needs exactly 2.
		int tempLen = cnt/8+(cnt%8==0?0:1);
		if(uDatabuf==null||uDatabuf.length<tempLen){
			throw new IllegalArgumentException("writeData cnt error!");
		}
		
		
		
		byte[] ufilterData;
		// A zero filter length disables filtering: bank, pointer and data are replaced by fixed
		// values (bank 1, pointer 0, one zero byte) so the encoder always gets a non-null filter
		// buffer. The same substitution is used by the read, lock and kill builders.
		if(filterCnt==0){
			filterBank = 1;
			filterPtr = 0;
			ufilterData = new byte[1];
		}else{
			// A negative filterCnt never reaches this branch via the zero test, so it is rejected
			// here together with negative bank or pointer.
			if(filterBank<0||filterPtr<0||filterCnt<0){
				throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
			}
			ufilterData = StringUtility.hexString2Bytes(filterData);
			if(ufilterData==null||ufilterData.length==0){
				throw new IllegalArgumentException("filterCnt error !");
			}
			
			
			
			// Same rounding as for the write data: filterCnt 96 needs 12 filter bytes, 100 needs
			// 13.
			tempLen = filterCnt/8+(filterCnt%8==0?0:1);
			if(ufilterData.length<tempLen){
				throw new IllegalArgumentException("filterCnt error 2!");
			}
		}

		// bank and cnt are narrowed to char here, so values above 65535 wrap.
		byte[] sendData = DeviceAPI.getInstance().UHFWriteDataSendData(uAccessPwd, (char) filterBank, filterPtr, filterCnt, ufilterData, (char)bank, ptr, (char)cnt, uDatabuf);
		return getSendData(sendData);
	}
	
	
	/**
	 * Rejects null or empty input with an exception, unlike parseBeepData, which returns false.
	 */
	@Override
	public boolean parseWriteData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException("inData is null!");
		PrintLog(inData);
		int result = DeviceAPI.getInstance().UHFWriteDataRecvData(inData, inData.length);
		return result==0;
	}

	/**
	 * Same password, bank and filter checks as getWriteSendData, without the write-data check.
	 */
	@Override
	public byte[] getReadSendData(String accessPwd, int filterBank,
			int filterPtr, int filterCnt, String filterData, int bank,
			int ptr, int cnt) {
		byte[] uAccessPwd = StringUtility.hexString2Bytes(accessPwd);
		if(uAccessPwd==null||uAccessPwd.length!=4){
			throw new IllegalArgumentException("accessPwd illegal !");
		}
		if(bank<0||ptr<0||cnt<0){
			throw new IllegalArgumentException("bank or ptr or cnt error !");
		}
		byte[] ufilterData;
		if(filterCnt==0){
			filterBank = 1;
			filterPtr = 0;
			ufilterData = new byte[1];
		}else{
			if(filterBank<0||filterPtr<0||filterCnt<0){
				throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
			}
			ufilterData = StringUtility.hexString2Bytes(filterData);
			if(ufilterData==null||ufilterData.length==0){
				throw new IllegalArgumentException("filterData cannot be empty!");
			}
			int tempLen = filterCnt/8+(filterCnt%8==0?0:1);
			if(ufilterData.length<tempLen){
				throw new IllegalArgumentException("filterCnt error !");
			}
		}
		byte[] sendData = DeviceAPI.getInstance().UHFReadDataSendData(uAccessPwd, (char) filterBank, filterPtr, filterCnt, ufilterData, (char)bank, ptr, (char)cnt);
		
		return getSendData(sendData);
	}

	/**
	 * On success returns the payload as a hex string; on a decoder failure or non-zero status it
	 * returns null rather than throwing.
	 */
	@Override
	public String parseReadData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException("inData is null!");
		byte[] data = DeviceAPI.getInstance().UHFReadDataRecvData(inData, inData.length);
		PrintLog(data);
		if(data!=null&&data.length>1&&data[0]==0){
			// The length is only logged; the actual cut uses payloadEnd, which also guards against
			// a length byte that runs past the buffer.
			int len = data[1]&0xff;
			PrintLog("len="+len);
			// Example: decoded {0, 4, 0x12, 0x34, 0x56, 0x78} gives the hex text of bytes 2..5.
			data = Arrays.copyOfRange(data, 2, payloadEnd(data));
			return StringUtility.bytes2HexString2(data, data.length);
		}
		return null;
	}

	/**
	 * Both hex strings are decoded before any check, so the password error takes precedence over a
	 * bad lock code.
	 */
	@Override
	public byte[] getLockSendData(String accessPwd, int filterBank,
			int filterPtr, int filterCnt, String filterData,
			String lockCode) {
		byte[] uAccessPwd = StringUtility.hexString2Bytes(accessPwd);
		byte[] bCode  = StringUtility.hexString2Bytes(lockCode);
		if(uAccessPwd==null||uAccessPwd.length!=4){
			throw new IllegalArgumentException("accessPwd illegal !");
		}
		// Exactly 3 bytes (6 hex digits), which matches the zero-padded 6-digit string produced by
		// generateLockCode.
		if(bCode==null||bCode.length!=3){
			throw new IllegalArgumentException("lockCode error !");
		}
		
		byte[] ufilterData;
		if(filterCnt==0){
			filterBank = 1;
			filterPtr = 0;
			ufilterData = new byte[1];
		}else{
			if(filterBank<0||filterPtr<0||filterCnt<0){
				throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
			}
			ufilterData = StringUtility.hexString2Bytes(filterData);
			if(ufilterData==null||ufilterData.length==0){
				throw new IllegalArgumentException("ufilterData cannot be empty!");
			}
			
			int tempLen = filterCnt/8+(filterCnt%8==0?0:1);
			if(ufilterData.length<tempLen){
				throw new IllegalArgumentException("filterCnt error !");
			}
		}
		byte[] sendData = DeviceAPI.getInstance().UHFLockTagSendData(uAccessPwd, (char) filterBank, filterPtr, filterCnt, ufilterData, bCode);
		
		return getSendData(sendData);
	}

	@Override
	public boolean parseLockData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException("inData is null!");
		int result = DeviceAPI.getInstance().UHFLockTagRecvData(inData, inData.length);
		return result==0;
	}

	/**
	 * Folds every listed bank value into one bit field using a single lockMode for all of them,
	 * and returns it as 6 upper-case hex digits. Throws when the list is null or empty, or
	 * lockMode is not one of 16, 32, 48, 64.
	 */
	@Override
	public String generateLockCode(ArrayList<Integer> lockBank, int lockMode) {
		
		if(lockBank==null || lockBank.size() == 0){
			throw new IllegalArgumentException();
		}
		
		if(lockMode != 16
				&& lockMode != 32
				&& lockMode != 48
				&& lockMode != 64
				){
			throw new IllegalArgumentException();
		}
		
		//每个区占两位掩码位(高10位)和两位动作位(低10位)
		int iCode = 0;
		Iterator<Integer> it = lockBank.iterator();
		while (it.hasNext()) {
			int type = it.next();
			
			
			// Each bank value owns its own pair of action bits and pair of mask bits, so OR-ing is
			// order independent and a repeated bank changes nothing.
			switch (type) {
			case 80:{
				
				// Mode 16 sets only the upper action bit, 48 sets both action bits plus the lower
				// mask bit, 64 sets the lower action bit and lower mask bit, and 32 sets no action
				// bits.
				switch (lockMode) {
				case 16:
					iCode |= 0x2;
					break;
				case 48:
					iCode |= 0x2 | 0x1 | 0x400;
					break;
				case 64:
					iCode |= 0x1 | 0x400;
					break;
				default:
					break;
				}
				// The upper mask bit for this bank is set in every mode, including 32.
				iCode |= 0x800;
				break;
			}
			case 64:{
				
				switch (lockMode) {
				case 16:
					iCode |= 0x8;
					break;
				case 48:
					iCode |= 0x8 | 0x4 | 0x1000;
					break;
				case 64:
					iCode |= 0x4 | 0x1000;
					break;
				default:
					break;
				}
				iCode |= 0x2000;
				break;
			}
			case 48:{
				switch (lockMode) {
				case 16:
					iCode |= 0x20;
					break;
				case 48:
					iCode |= 0x20 | 0x10 | 0x4000;
					break;
				case 64:
					iCode |= 0x10 | 0x4000;
					break;
				default:
					break;
				}
				iCode |= 0x8000;
				break;
			}
			case 32:{
				switch (lockMode) {
				case 16:
					iCode |= 0x80;
					break;
				case 48:
					iCode |= 0x80 | 0x40 | 0x10000;
					break;
				case 64:
					iCode |= 0x40 | 0x10000;
					break;
				default:
					break;
				}
				iCode |= 0x20000;
				break;
			}
			case 16:{
				switch (lockMode) {
				case 16:
					iCode |= 0x200;
					break;
				case 48:
					iCode |= 0x200 | 0x100 | 0x40000;
					break;
				case 64:
					iCode |= 0x100 | 0x40000;
					break;
				default:
					break;
				}
				iCode |= 0x80000;
				break;
			}

			// Bank values other than 80, 64, 48, 32 and 16 are skipped silently and add no bits.
			default:
				break;
			}
			
			
			
		}
		// Left-pads with zeros to 6 digits: bank 80 with mode 16 gives 0x2 | 0x800 = 0x802, "802",
		// and then "000" + "802" = "000802". All banks with mode 48 give 0xFFFFF, which becomes
		// "0FFFFF".
		String str = "000000";
		String strCode = Integer.toHexString(iCode).toUpperCase();
		if(strCode.length()==6){
			str = strCode;
		}else{
			str = str.substring(strCode.length())+strCode;
		}
		return str;
	}

	/**
	 * Same password and filter rules as the read builder; no bank or data arguments are involved.
	 */
	@Override
	public byte[] getKillSendData(String accessPwd, int filterBank, int filterPtr, int filterCnt, String filterData) {
		byte[] uAccessPwd = StringUtility.hexString2Bytes(accessPwd);
		if(uAccessPwd==null||uAccessPwd.length!=4){
			throw new IllegalArgumentException("accessPwd illegal !");
		}
		byte[] ufilterData;
		if(filterCnt==0){
			filterBank = 1;
			filterPtr = 0;
			ufilterData = new byte[1];
		}else{
			if(filterBank<0||filterPtr<0||filterCnt<0){
				throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
			}
			ufilterData = StringUtility.hexString2Bytes(filterData);
			if(ufilterData==null||ufilterData.length==0){
				throw new IllegalArgumentException("filterData cannot be empty!");
			}
			
			int tempLen = filterCnt/8+(filterCnt%8==0?0:1);
			if(ufilterData.length<tempLen){
				throw new IllegalArgumentException("filterCnt error !");
			}
		}
		byte[] sendData = DeviceAPI.getInstance().UHFKillTagSendData(uAccessPwd, (char) filterBank, filterPtr, filterCnt, ufilterData);
		return getSendData(sendData);
	}

	@Override
	public boolean parseKillData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException("inData is null!");
		int result = DeviceAPI.getInstance().UHFKillTagRecvData(inData, inData.length);
		return result==0;
	}

	@Override
	public byte[] getProtocolSendData() {
		byte[] sendData = DeviceAPI.getInstance().UHFGetProtocolTypeSendData();
		return getSendData(sendData);
	}

	/**
	 * Returns the first payload byte as a signed byte, so values 0x80 and above come back
	 * negative; -1 is returned for a failed decode or non-zero status.
	 */
	@Override
	public int parseGetProtocolData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException("inData is null!");
		byte[] reuslt = DeviceAPI.getInstance().UHFGetProtocolTypeRecvData(inData, inData.length);
		if(reuslt!=null&&reuslt.length>2&&reuslt[0]==0){
			return reuslt[2];
		}
		return -1;
	}

	@Override
	public byte[] setProtocolSendData(int protocol) {
		byte[] sendData = DeviceAPI.getInstance().UHFSetProtocolTypeSendData((char) protocol);
		return getSendData(sendData);
	}

	@Override
	public boolean parseSetProtocolData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException("inData is null!");
		int reuslt = DeviceAPI.getInstance().UHFSetProtocolTypeRecvData(inData, inData.length);
		return reuslt==0;
	}

	@Override
	public byte[] getPowerSendData() {
		byte[] sendData = DeviceAPI.getInstance().UHFGetPowerSendData();
		return getSendData(sendData);
	}

	/**
	 * The byte is masked with 0xff, so the result is 0..255 on success and -1 otherwise.
	 */
	@Override
	public int parseGetPowerData(byte[] inData) {
		
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		
		byte[] data = DeviceAPI.getInstance().UHFGetPowerRecvData(inData, inData.length);
		if(data!=null&&data.length>2&&data[0]==0){
			return data[2]&0xff;
		}
		return -1;
	}

	/**
	 * Accepts only 1..30 and throws for anything else before encoding; the leading argument passed
	 * to the encoder is always 1.
	 */
	@Override
	public byte[] setPowerSendData(int power) {
		
		if(power<1||power>30){
			throw new IllegalArgumentException();
		}
		byte[] sendData = DeviceAPI.getInstance().UHFSetPowerSendData((char) 1, (char) power);
		return getSendData(sendData);
	}

	@Override
	public boolean parseSetPowerData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		return DeviceAPI.getInstance().UHFSetPowerRecvData(inData, inData.length)==0;
	}

	@Override
	public byte[] getInventorySingleTagSendData() {
		byte[] sendData = DeviceAPI.getInstance().UHFInventorySingleSendData();
		return getSendData(sendData);
	}

	/**
	 * Strips the status/length header, returns null for an empty payload, and otherwise parses a
	 * single tag record with parserUhfTagBuff_EPC_TID_USER, which may itself return null.
	 */
	@Override
	public UHFTAGInfo parseInventorySingleTagData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		byte[] data = DeviceAPI.getInstance().UHFInventorySingleRecvData(inData, inData.length);
		
		PrintLog(data);
		if( data!=null&&data.length>1&&data[0]==0 ){
			data = Arrays.copyOfRange(data, 2, payloadEnd(data));
			if(data.length==0){
				return null;
			}
			return parserUhfTagBuff_EPC_TID_USER(data);
		}
		
		return null;
	}

	@Override
	public byte[] getStopInventorySendData() {
		byte[] sendData = DeviceAPI.getInstance().UHFStopInventorySendData();
		return getSendData(sendData);
	}

	@Override
	public boolean parseStopInventoryData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		return DeviceAPI.getInstance().UHFStopInventoryRecvData(inData, inData.length)==0;
	}

	@Override
	public byte[] getReadTagSendData() {
		byte[] sendData = DeviceAPI.getInstance().UHFGetTagsDataSendData();
		return getSendData(sendData);
	}

	/**
	 * Expects the decoded buffer to hold a tag count at index 4 and then records of one length
	 * byte followed by that many EPC bytes, starting with the length byte at index 5. Returns null
	 * instead of an empty list.
	 */
	@Override
	public ArrayList<UHFTAGInfo> parseReadTagData_EPC(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		
		
		byte[] data = DeviceAPI.getInstance().UHFGetTagsDataRecvData(inData, inData.length);
		ArrayList<UHFTAGInfo> list = new ArrayList<UHFTAGInfo>();
		if(data!=null&&data.length>5){
			// The count is read as a signed byte, so a byte of 0x80 or more gives a negative count
			// and no tags.
			int count =data[4];
			int start=6;
			int len;
			// end first points at the length byte; after each record it points just past the EPC,
			// which is where the next length byte sits, and start moves one byte further.
			int end=5;
			for (int k = 0; k < count; k++) {
				if(end>=data.length){
					break;
				}
				UHFTAGInfo tag = new UHFTAGInfo();
				len=data[end]&0xff;
				end=start+len;
				// Stops at a record whose EPC would run past the buffer; tags already collected
				// are kept.
				if(end>data.length){
					break;
				}
				
				// Example: from index 4 the bytes 2, 4, e1, e2, e3, e4, 2, f1, f2 give EPCs
				// e1e2e3e4 (bytes 6..9) and f1f2 (bytes 11..12).
				String strEPC = StringUtility.bytes2HexString(data, start, len);
				tag.setEPC(strEPC);
				
				list.add(tag);
				
				start=end+1;

			}
		}
		
		if(list.size()>0){
			return list;	
		}
		return null;
	}

	/**
	 * Decodes a reply carrying several full tag records (EPC, optional TID, USER and RSSI) and
	 * parses each with parserUhfTagBuff_EPC_TID_USER. Null records are dropped, and null is
	 * returned when nothing was parsed or the header is bad.
	 */
	@Override
	public ArrayList<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		PrintLog("parseReadTagDataEPC_TID_USER 原始数据:");
		PrintLog(inData, inData.length);
		byte[] data = DeviceAPI.getInstance().UHFGetTagsDataRecvData(inData, inData.length);
		
		ArrayList<UHFTAGInfo> list = new ArrayList<UHFTAGInfo>();
		if(data==null || data.length<2 || data[0] != 0){
			return null;
		}
		
		PrintLog("parseReadTagDataEPC_TID_USER  data[0]"+(int)data[0]);
		
		// len is the end index of the payload within the decoded buffer: header of 2 bytes plus
		// the length byte's value.
		int len = (data[1]&0xff) + 2;
		PrintLog("parseReadTagDataEPC_TID_USER len:"+len);
		// Requires two bytes beyond the declared payload end: with a length byte of 10 (len 12),
		// the buffer must hold at least 14 bytes, or null is returned.
		if(data.length<len+2){
			return null;
		}
		
		// After this copy, indices are relative to the payload; payload byte 2 is the record
		// count, and byte 3 is the length of the first record.
		data = Arrays.copyOfRange(data, 2, len);
		PrintLog("parseReadTagDataEPC_TID_USER解析后数据:");
		PrintLog(data, data.length);
		if(data.length<4){
			return null;
		}
		
		int epc_startIndex;
		int dataCount 		= data[2]&0xff;
		int epc_lenIndex 		= 3;
		for (int i = 0; i < dataCount; i++) {
			epc_startIndex 	= epc_lenIndex + 1;
			// Each record is a length byte followed by that many bytes; the record ends one length
			// past the byte after its length byte.
			int epc_endIndex 	= epc_startIndex + (data[epc_lenIndex]&0xff);
			if(epc_endIndex>data.length){
				break;
			}
			byte[] epcBuff = Arrays.copyOfRange(data, epc_startIndex, epc_endIndex);
			UHFTAGInfo info = parserUhfTagBuff_EPC_TID_USER(epcBuff);
			if(info!=null){
				list.add(info);
			}
			
			// The byte right after a record is the next record's length byte, which is why a
			// record ending at the payload end stops the loop.
			epc_lenIndex = epc_endIndex;
			
			if(epc_lenIndex>=data.length){
				break;
			}
		}
		
		if(list.size()>0){
			return list;	
		}
		return null;
	}

	@Override
	public byte[] getStartInventoryTagSendData() {
		byte[] sendData = getDeviceAPI().UHFInventorySendData();
		return getSendData(sendData);
	}

	/**
	 * Ignores the reply completely: it blocks the calling thread for about 500 ms and then always
	 * returns true, even for null input.
	 */
	@Override
	public boolean parseStartInventoryTagData(byte[] inData) {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public byte[] getVersionSendData() {
		byte[] sendData = getDeviceAPI().UHFGetSoftwareVersionSendData();
		return getSendData(sendData);
	}

	/**
	 * Payload bytes are turned into text with the platform default charset; a failed decode or
	 * non-zero status gives null.
	 */
	@Override
	public String parseVersionData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		byte[] version = getDeviceAPI().UHFGetSoftwareVersionRecvData(inData, inData.length);
		if(version!=null&&version.length>1&&version[0]==0){
			byte[] arrs = Arrays.copyOfRange(version, 2, payloadEnd(version));
			return new String(arrs);
		}
		return null;
	}

	@Override
	public byte[] getFrequencyModeSendData() {
		byte[] sendData = getDeviceAPI().UHFGetRegionSendData();
		return getSendData(sendData);
	}
	
	/**
	 * freMode is narrowed to char, and the leading encoder argument is always 1.
	 */
	@Override
	public byte[] setFrequencyModeSendData(int freMode)
	{
		byte[] sendData = getDeviceAPI().UHFSetRegionSendData( (char)1,(char)freMode);
		return getSendData(sendData);
	}

	@Override
	public byte parseGetFrequencyModeData(byte[] inData) {
		// Returns the first payload byte as a signed value, or -1 when decoding fails or the
		// status is non-zero.
		byte[] res = getDeviceAPI().UHFGetRegionRecvData(inData, inData.length);
		if(res!=null&&res.length>2&&res[0]==0){
			return res[2];
		}
		return -1;
	}

	@Override
	public boolean parseSetFrequencyModeData(byte[] inData) {
		// True only when the decoder returns 0.
		int res = getDeviceAPI().UHFSetRegionRecvData(inData, inData.length);
		return res == 0;
	}
	
	
	
	
	@Override
	public byte[] getTemperatureSendData() {
		byte[] sendData = getDeviceAPI().UHFGetTemperatureSendData();
		return getSendData(sendData);
	}

	/**
	 * Reads a 16-bit value from payload bytes 2 and 3 (high byte first) and divides by 100 with
	 * integer truncation. If the high byte is 0xF0 or more, the value is taken as below zero and
	 * measured down from 65535.
	 */
	@Override
	public int parseTemperatureData(byte[] inData) {
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		byte[] tem = getDeviceAPI().UHFGetTemperatureRecvData(inData, inData.length);
		if(tem!=null&&tem.length>3&&tem[0]==0){
			PrintLog(tem, 4);
			if((tem[2]&0xff)>=240){
				String  strtt = StringUtility.bytes2HexString2(new byte[]{tem[2],tem[3]}, 2);
				// Example: bytes F0 00 give 61440, 65535 - 61440 = 4095, 4095 / 100 = 40, so -40
				// is returned; bytes 0B B8 give 3000 / 100 = 30.
				int temint = 65535- Integer.valueOf(strtt,16);
				return -(temint/100);
			}else{
				String  strtt = StringUtility.bytes2HexString2(new byte[]{tem[2],tem[3]}, 2);
				return (Integer.valueOf(strtt,16))/100;
			}
		}
		// -1 is also returned for a failed decode, so it cannot be told apart from a real reading
		// of -1.
		return -1;
	}	
	
	

	
	
	/**
	 * Splits one tag record into PC (2 bytes), EPC (length taken from the PC), an optional 12-byte
	 * TID, optional USER bytes and a trailing 2-byte RSSI. Returns null if the EPC would run past
	 * the buffer or comes out empty; empty input throws.
	 */
	protected UHFTAGInfo parserUhfTagBuff_EPC_TID_USER(byte[] tagsBuff) {
		if(tagsBuff==null||tagsBuff.length==0)throw new IllegalArgumentException();
		UHFTAGInfo info = new UHFTAGInfo();
		byte[] buff;
		int len = tagsBuff.length;
		int start = 0;
		int epclen = 0;
		int pc_Len = 2;
		int tid_Len = 12;
		
		String strEPC;
		
		// copyOfRange pads with zeros, so a 1-byte buffer still yields a 2-byte PC instead of
		// failing.
		byte[] Pc_Buf = Arrays.copyOfRange(tagsBuff, start, start+pc_Len);
		int pcValue = (int)(Pc_Buf[0]&0xff);
		pcValue |= (Pc_Buf[1]&0xff)<<8;
		
		info.setPc(StringUtility.bytes2HexString2(Pc_Buf, Pc_Buf.length));
		
		start = pc_Len;
		
		//PC首字节高5位为EPC长度(字)
		int EPCLen = (pcValue&0xf8)>>3;
		epclen =  EPCLen*2;
		if(len<start+epclen){
			return null;
		}
		buff = Arrays.copyOfRange(tagsBuff, start, start+epclen);
		strEPC = StringUtility.bytes2HexString2(buff, buff.length);
		start += epclen;
		
		info.setEPC(strEPC);
		
		// The TID is read only if a full 12 bytes follow the EPC; a shorter tail is left for the
		// RSSI.
		if(len>=start+tid_Len){
			
			buff = Arrays.copyOfRange(tagsBuff, start, start+tid_Len);
			info.setTid(StringUtility.bytes2HexString2(buff, buff.length));
			
			start = start + tid_Len;
			
			// USER data needs at least 4 bytes after the TID; it runs up to the last 2 bytes,
			// which are kept for the RSSI. With 3 or fewer bytes, the RSSI is read right after the
			// TID instead.
			if(len-3>start){
				buff = Arrays.copyOfRange(tagsBuff, start, len-2);
				info.setUser(StringUtility.bytes2HexString2(buff, buff.length));
				start = len-2;
			}
		}
		
		byte[] rssi = null;
		String strRssi;
		// Without a TID, the RSSI is the two bytes right after the EPC, not the last two bytes of
		// the buffer.
		if(len>=start+2){
			rssi = Arrays.copyOfRange(tagsBuff, start, start+2);
		}
		
		
		//处理信号值
		if(rssi!=null){
			strRssi = StringUtility.bytes2HexString2(rssi, rssi.length);
			// The value is measured down from 65535 in tenths: bytes FD D4 give 64980, (65535 -
			// 64980) / 10 = 55.5, stored as "-55.50". Results outside the range (0, 200), such as
			// FF FF giving 0, are stored as "N/A".
			float rss = (65535-Integer.parseInt(strRssi,16))*1.0f/10;
			String strRss = "N/A";//-55.00
			
			if(rss<200 && rss>0){
				DecimalFormat fnum = new DecimalFormat("##0.00");
				strRss = "-"+fnum.format(rss);
			}		
			info.setRssi(strRss);
		}
		
		int antFlag = 0;
		byte[] ant_data = null;
		
		if(antFlag!=0){
			String strAnt = (ant_data[0]&0xff)+"";
			info.setAnt(strAnt);
		}
		
		// An empty EPC makes the whole record null, so callers never get a tag without an EPC.
		if(TextUtils.isEmpty(info.getEPC())){
			info = null;
		}
		return info;
	}

	
	/**
	 * The three EPC-mode builders call the same encoder and differ only in the second argument (0,
	 * 1 or 2) and, for 2, the USER pointer and length.
	 */
	@Override
	public byte[] setEPCModeSendData(){
		byte[] sendData = getDeviceAPI().UHFSetEPCTIDModeSendData((char)0,(char)0,(char)0,(char)0);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseSetEPCModeData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFSetEPCTIDModeRecvData(inData, inData.length);
		return data == 0;
	}
	
	@Override
	public byte[] setEPCAndTIDModeSendData(){
		byte[] sendData = getDeviceAPI().UHFSetEPCTIDModeSendData((char)0,(char)1,(char)0,(char)0);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseSetEPCAndTIDModeData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFSetEPCTIDModeRecvData(inData, inData.length);
		return data == 0;
	}
	
	@Override
	public byte[] setEPCAndTIDUserModeSendData(int user_prt, int user_len){
		// user_prt and user_len are narrowed to char without any range check.
		byte[] sendData = getDeviceAPI().UHFSetEPCTIDModeSendData((char)0,(char)2,(char)user_prt,(char)user_len);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseSetEPCAndTIDUserModeData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFSetEPCTIDModeRecvData(inData, inData.length);
		return data == 0;
	}
	
	
	
	
	/**
	 * Passes every Gen2 parameter straight to the encoder without validation.
	 */
	@Override
	public byte[] setGen2SendData(char Target,char Action,char T,char Q_Q,char StartQ,char MinQ,char MaxQ ,char D_D ,char C_C ,char P_P ,char Sel ,char Session ,char G_G ,char LF){
		byte[] sendData = getDeviceAPI().UHFSetGen2SendData(Target, Action, T, Q_Q, StartQ, MinQ, MaxQ, D_D, C_C, P_P, Sel, Session, G_G, LF);
		return getSendData(sendData);
	}
	@Override
	public boolean parseSetGen2Data(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFSetGen2RecvData(inData, inData.length);
		return data == 0;
	}
	
	
	@Override
	public byte[] getGen2SendData(){
		byte[] sendData = getDeviceAPI().UHFGetGen2SendData();
		return getSendData(sendData);
	}
	
	
	/**
	 * Returns the raw Gen2 payload bytes after the header, or null on failure.
	 */
	@Override
	public byte[] parseGetGen2Data(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		byte[] data = getDeviceAPI().UHFGetGen2RecvData(inData, inData.length);
		if(data!=null&&data.length>1&&data[0]==0){
			return Arrays.copyOfRange(data, 2, payloadEnd(data));
		}
		return null;
	}
	
	/**
	 * The check helpers throw IllegalArgumentException on bad input; they run in the order filter,
	 * password, write data. Unlike getWriteSendData, a zero ufCnt does not replace the filter, so
	 * ufData must still be valid hex text.
	 */
	@Override
	public byte[] blockWriteDataSendData(String pszuAccessPwd,char ufBank,int ufPtr,int ufCnt,String ufData,char uBank,int uPtr,char uCnt,String writeDatabuf){
		if(!checkFilterData(ufData, ufPtr, ufCnt, ufBank))return null;
		if(!checkPwd(pszuAccessPwd))return null;
		if(!checkWriterData(uBank, uPtr, uCnt, writeDatabuf))return null;
		
		byte[] pwd = StringUtility.hexString2Bytes(pszuAccessPwd);
		byte[] filterData = StringUtility.hexString2Bytes(ufData);
		byte[] data = StringUtility.hexString2Bytes(writeDatabuf);
		
		byte[] sendData = getDeviceAPI().UHFBlockWriteDataSendData(pwd, ufBank,ufPtr,ufCnt,filterData,uBank,uPtr,uCnt, data);
		return getSendData(sendData);
	}
	@Override
	public boolean parseBlockWriteData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFBlockWriteDataRecvData(inData, inData.length);
		return data == 0;
	}
	/**
	 * Filter and password are checked by the helpers; the erase range is only checked for negative
	 * values, and no data buffer is involved.
	 */
	@Override
	public byte[] blockEraseDataSendData(String pszuAccessPwd,char ufBank,int ufPtr,int ufCnt,String ufData,char uBank,int uPtr,char uCnt){
		if(!checkFilterData(ufData, ufPtr, ufCnt, ufBank))return null;
		if(!checkPwd(pszuAccessPwd))return null;
		
		if(uBank<0||uPtr<0||uCnt<0){
			throw new IllegalArgumentException("bank or ptr or cnt error !");
		}
		
		byte[] pwd = StringUtility.hexString2Bytes(pszuAccessPwd);
		byte[] filterData = StringUtility.hexString2Bytes(ufData);
		byte[] sendData = getDeviceAPI().UHFBlockEraseDataSendData(pwd, ufBank,ufPtr,ufCnt,filterData,uBank,uPtr,uCnt);
		return getSendData(sendData);
	}
	
	
	@Override
	public boolean parseBlockEraseDataData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFBlockEraseDataRecvData(inData, inData.length);
		return data == 0;
	}
	
	
	/**
	 * The three lock fields are passed to the encoder unchecked; only the filter and password are
	 * validated.
	 */
	@Override
	public byte[] GBTagLockSendData(String pszuAccessPwd,char ufBank,int ufPtr,int ufCnt,String ufData,char jmemory,char jconfig,char jaction){
		if(!checkFilterData(ufData, ufPtr, ufCnt, ufBank))return null;
		if(!checkPwd(pszuAccessPwd))return null;
		
		byte[] pwd = StringUtility.hexString2Bytes(pszuAccessPwd);
		byte[] filterData = StringUtility.hexString2Bytes(ufData);
		byte[] sendData = getDeviceAPI().UHFGBTagLockSendData(pwd, ufBank,ufPtr,ufCnt,filterData,jmemory,jconfig, jaction);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseGBTagLockData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFGBTagLockRecvData(inData, inData.length);
		return data == 0;
	}
	
	
	/**
	 * databuf must be hex with an even number of digits, otherwise an exception is thrown; the
	 * leading encoder argument is always 0.
	 */
	@Override
	public byte[] setFilterSendData(char ufBank,int ufPtr,int datalen,String databuf){
		
		if(!StringUtility.isHexNumberRex(databuf)||databuf.length()%2!=0){
			throw new IllegalArgumentException("filterData not hex!");
		}
		
		byte[] fData = StringUtility.hexString2Bytes(databuf);
		// Clamps the bit count to the bits actually supplied: "ABCD" is 2 bytes, so a datalen of
		// 20 becomes 16, while 12 stays 12.
		if(fData.length*8<datalen){
			datalen = fData.length*8;
		}
		
		PrintLog("setFilterSendData ufBank:"+(int)ufBank);
		PrintLog("setFilterSendData ufPtr:"+ufPtr);
		PrintLog("setFilterSendData datalen:"+datalen);
		PrintLog("setFilterSendData data2:");
		PrintLog(fData, fData.length);
		
		byte[] sendData = getDeviceAPI().UHFSetFilterSendData((char)0, ufBank,ufPtr,datalen,fData);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseSetFilterData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFSetFilterRecvData(inData, inData.length);
		return data == 0;
	}
	
	@Override
	public byte[] setCWSendData(char flag){
		byte[] sendData = getDeviceAPI().UHFSetCWSendData(flag);
		return getSendData(sendData);
		
	}

	@Override
	public boolean parseSetCWData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFSetCWRecvData(inData, inData.length);
		return data == 0;
	}
	
	@Override
	public byte[] getCWSendData(){
		byte[] sendData = getDeviceAPI().UHFGetCWSendData();
		return getSendData(sendData);
	}
	
	@Override
	public int parseGetCWData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		byte[] data = getDeviceAPI().UHFGetCWRecvData(inData, inData.length);
		if(data!=null&&data.length>2&&data[0]==0){
			return data[2];
		}
		return -1;
	}
	
	/**
	 * Wraps the single frequency in a one-element array and passes a count of 1.
	 */
	@Override
	public byte[] setJumpFrequencySendData(int Freqbuf){
		int[] freqbuf = new int[]{Freqbuf};
		byte[] sendData = getDeviceAPI().UHFSetJumpFrequencySendData((char)1, freqbuf);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseSetJumpFrequencyData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFSetJumpFrequencyRecvData(inData, inData.length);
		return data == 0;
	}
	
	
	@Override
	public byte[] btDeleteAllTagToFlashSendData(){
		byte[] sendData = getDeviceAPI().UHFBTDeleteAllTagToFlashSendData();
		return getSendData(sendData);
	}
	@Override
	public boolean parseBtDeleteAllTagToFlashData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFBTDeleteAllTagToFlashRecvData(inData, inData.length);
		return data == 0;
	}
	
	@Override
	public byte[] btGetAllTagNumFromFlashSendData(){
		byte[] sendData = getDeviceAPI().UHFBTGetAllTagNumFromFlashSendData();
		return getSendData(sendData);
	}
	
	/**
	 * Returns the decoder's integer unchanged, with no status check, so any negative code from the
	 * decoder passes through.
	 */
	@Override
	public int parseBtGetAllTagNumFromFlashData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int data = getDeviceAPI().UHFBTGetAllTagNumFromFlashRecvData(inData, inData.length);
		return data;
	}
	
	@Override
	public byte[] btGetTagDataFromFlashSendData(){
		byte[] sendData = getDeviceAPI().UHFBTGetTagDataFromFlashSendData();
		return getSendData(sendData);
	}
	
	/**
	 * Reuses getSendData to strip the status/length header from the decoded reply, so null means a
	 * failed decode or non-zero status.
	 */
	@Override
	public byte[] parseBtGetTagDataFromFlashData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		byte[] data = getDeviceAPI().UHFBTGetTagDataFromFlashRecvData(inData, inData.length);
		return getSendData(data);
	}
	
	@Override
	public byte[] setR6WorkmodeSendData(char flag){
		byte[] sendData = getDeviceAPI().UHTSetR6WorkmodeSendData(flag);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseSetR6WorkModeData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int reuslt = getDeviceAPI().UHTSetR6WorkmodeRecvData(inData, inData.length);
		return reuslt==0;
	}
	
	@Override
	public byte[] uhfJump2BootSendData(char flag){
		byte[] sendData = getDeviceAPI().UHFJump2BootSendData(flag);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseUHFJump2BootData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int reuslt = getDeviceAPI().UHFJump2BootRecvData(inData, inData.length);
		return reuslt==0;
	}
	
	@Override
	public byte[] uhfStartUpdateSendData(){
		byte[] sendData = getDeviceAPI().UHFStartUpdateSendData();
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseUHFStartUpdateData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int reuslt = getDeviceAPI().UHFStartUpdateRecvData(inData, inData.length);
		return reuslt==0;
	}
	
	/**
	 * Empty or null firmware chunks are rejected before encoding.
	 */
	@Override
	public byte[] uhfUpdatingSendData(byte[] buf){
		if(buf==null||buf.length==0)throw new IllegalArgumentException();
		byte[] sendData = getDeviceAPI().UHFUpdatingSendData(buf);
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseUHFUpdatingData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int reuslt = getDeviceAPI().UHFUpdatingRecvData(inData, inData.length);
		return reuslt==0;
	}
	
	@Override
	public byte[] UHFStopUpdateSendData(){
		byte[] sendData = getDeviceAPI().UHFStopUpdateSendData();
		return getSendData(sendData);
	}
	
	@Override
	public boolean parseUHFStopUpdateData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		int reuslt = getDeviceAPI().UHFStopUpdateRecvData(inData, inData.length);
		return reuslt==0;
	}
	
	@Override
	public byte[] getSTM32VersionSendData(){
		byte[] sendData = getDeviceAPI().UHFGetSTM32VersionSendData();
		return getSendData(sendData);
	}
	
	/**
	 * Builds the string from the payload only; a length byte of 0 gives an empty string, not null.
	 */
	@Override
	public String parseSTM32VersionData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		byte[] reuslt = getDeviceAPI().UHFGetSTM32VersionRecvData(inData, inData.length);
		if(reuslt!=null&&reuslt.length>1&&reuslt[0]==0){
			String ver = new String(reuslt,2,payloadEnd(reuslt)-2);
			return ver;
		}
		return null;
	}
	
	@Override
	public byte[] getEPCTIDModeSendData(char rev1,char rev2){
		byte[] sendData = getDeviceAPI().UHFGetEPCTIDModeSendData(rev1, rev2);
		return getSendData(sendData);
	}
	
	/**
	 * Like parseBtGetTagDataFromFlashData, this strips the header with getSendData rather than
	 * building a frame.
	 */
	@Override
	public byte[] parseGetEPCTIDModeData(byte[] inData){
		if(inData==null||inData.length==0)throw new IllegalArgumentException();
		byte[] reuslt = getDeviceAPI().UHFGetEPCTIDModeRecvData(inData, inData.length);
		return getSendData(reuslt);
	}
	
	/**
	 * Used both on encoder output before sending and on decoder output after receiving. Returns
	 * the payload only when byte 0 is 0 and a length byte exists; otherwise null.
	 */
	public byte[] getSendData(byte[] sendData){
		if(sendData!=null&&sendData.length>1&&sendData[0]==0){
			return Arrays.copyOfRange(sendData, 2, payloadEnd(sendData));
		}
		return null;
	}
	
	/**
	 * Payload end index, clipped to the buffer: {0, 3, a, b, c, d} gives min(5, 6) = 5, so payload
	 * a, b, c; a length byte of 10 on a 4-byte buffer gives 4. Callers must first make sure data
	 * has at least 2 bytes.
	 */
	private static int payloadEnd(byte[] data){
		return Math.min((data[1]&0xff)+2, data.length);
	}
	
	/**
	 * Either returns true or throws; it never returns false. filterCnt is rounded up to bytes and
	 * compared with half the hex length, so "ABCD" allows up to 16 bits.
	 */
	private boolean checkFilterData(String filterData,int filterPtr,int filterCnt,int filterBank){
		if(filterBank<0||filterPtr<0||filterCnt<0){
			throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
		}
		if(!StringUtility.isHexNumberRex(filterData)||filterData.length()%2!=0){
			throw new IllegalArgumentException("filterData not hex!");
		}
		
		int tempLen = filterCnt/8+(filterCnt%8==0?0:1);
		if(filterData.length()/2<tempLen){
			throw new IllegalArgumentException("filterCnt error 2!");
		}
		
		return true;
	}
	
	/**
	 * Requires exactly 8 hex digits (4 bytes), the same limit the other builders enforce after
	 * decoding.
	 */
	private boolean checkPwd(String accessPwd){
		
		if(!StringUtility.isHexNumberRex(accessPwd)||accessPwd.length()%2!=0){
			throw new IllegalArgumentException("accessPwd not hex!");
		}
		
		if(accessPwd.length()!=8){
			throw new IllegalArgumentException("accessPwd illegal !");
		}
		return true;
	}
	
	/**
	 * Same rounding as the filter check: cnt 20 needs at least 6 hex digits (3 bytes). A non-hex
	 * writeData is reported with the password message.
	 */
	private boolean checkWriterData(int bank, int ptr, int cnt,String writeData){
		if(bank<0||ptr<0||cnt<0){
			throw new IllegalArgumentException("bank or ptr or cnt error !");
		}
		
		if(!StringUtility.isHexNumberRex(writeData)||writeData.length()%2!=0){
			throw new IllegalArgumentException("accessPwd not hex!");
		}
		
		int tempLen = cnt/8+(cnt%8==0?0:1);
		if(writeData.length()/2<tempLen){
			throw new IllegalArgumentException("writeData cnt error!");
		}
		return true;
	}
	
	
	/**
	 * Empty body, so every call to these logging hooks has no effect unless a subclass overrides
	 * them.
	 */
	protected void PrintLog(String msg){
	}
	
	protected void PrintLog(byte[] hex){
	}

	protected void PrintLog(byte[] hex,int len){
	}
}
