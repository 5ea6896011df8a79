/*
 * Finds out which 2D scanner module the device has and caches its model and maker in two static
 * strings, which the public getters fill on first use. Detection follows the Android API level and
 * the device model: API 24 or 25 and API 28 read a sysfs video4linux subdevice name, a model
 * containing "8909" reads a numeric id from a file on storage, and everything else reads the first
 * line of a proc file. Substrings in what is read choose one of the model constants. The file
 * readers return a marker value such as null, "" or a negative number instead of throwing, so
 * detection always finishes.
 */
package com.zebra.adc.decoder;

import android.os.Build;
import android.util.Log;

import com.rscja.deviceapi.DeviceConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class Barcode2DSHardwareInfo {

	public static final String Model_HONYWELL_6603="HONYWELL_6603"; 
	public static final String Model_HONYWELL_3601="HONYWELL_3601"; 
	
	public static final String Model_HONYWELL_3603="HONYWELL_3603"; 
	public static final String Model_MOTO_4710="MOTO_4710"; 
	public static final String MANUFACTOR_HONYWELL="HONYWELL"; 
	public static final String MANUFACTOR_MOTO="MOTO";
	
	public static final String Model_IA_400S = "IA_400S";
	public static final String MANUFACTOR_IA = "IA_";
	public static final String Model_MOTO_4750 = "MOTO_4750";
	public static final String Model_MOTO_2100 = "MOTO_2100";
	
	/**
	 * Stored as both type and maker when nothing matches; it is non-empty, so an unknown result is
	 * cached and not looked up again.
	 */
	public static String unknown = "Unknown";
	private static String TAG = "DeviceAPI_2DSHardwareInfo";
	/**
	 * An empty string means detection has not run yet, and both getters test for that.
	 */
	private static String current_hardware_type="";
	private static String currentManufactor="";
	/**
	 * File whose first line holds the integer read by readScannerCameraId on "8909" devices.
	 */
	private static String ScannerCameraIdFile = "/storage/sdcard0/.2DScannerId";
	
	private static void setCurrentHardwareType(String type)
	{
		current_hardware_type = type;
	}
	
	/**
	 * Lazily runs detection, which sets both the type and the maker, so a later maker lookup does
	 * not detect again.
	 */
	public static String getCurrentHardwareType()
	{
		if(current_hardware_type == null || current_hardware_type.equals(""))
		{
			HardwareType();
		}
		return current_hardware_type;
	}
	
	private static void setCurrentHardwareManufactor(String manufactor)
	{
		currentManufactor = manufactor;
	}
	
	/**
	 * Checks only for the empty string; both fields start as "" and detection always sets them
	 * together.
	 */
	public static String getCurrentHardwareManufactor()
	{
		if(currentManufactor.equals(""))
		{
			HardwareType();
		}
		return currentManufactor;
	}
	
	/**
	 * Branches are tested in order, so an API 24, 25 or 28 device uses the sysfs name even when
	 * its model contains "8909".
	 */
	private static void HardwareType()
	{
		if (isAndroid7x()) { //7.0
			String str = ReadQualcommScanType70();
			// A missing file gives null; turning it into "" lets the substring checks run and fall
			// through to the default model.
			if (str == null) {
				str = "";
			}
			String Msg = "-----8953 scantype str="+str;
			logI(TAG, Msg);
			if(str.contains("hsm_imager"))
			{
				// The ID substrings are checked in order and any other name in this family falls
				// back to the 3603 constant.
				if(str.contains("6-0018")){
					setCurrentHardwareType(Model_HONYWELL_6603);
					Msg = "------6603--------";
					logI(TAG, Msg);
				}
				else if (str.contains("6-0048")){
					setCurrentHardwareType(Model_HONYWELL_3601);
					Msg = "------3601--------";
					logI(TAG, Msg);
				}
				else{
					setCurrentHardwareType(Model_HONYWELL_3603);
					Msg = "------3603--------";
					logI(TAG, Msg);
				}
				setCurrentHardwareManufactor(MANUFACTOR_HONYWELL);
			}
			else
			{
				// The engine-control check is only in this API 24/25 branch; on API 28 the same
				// name would fall through to the default model.
				if (str.contains("qcom,enginectrl")) {
					setCurrentHardwareType(Model_IA_400S);
					setCurrentHardwareManufactor(MANUFACTOR_IA);
					Msg = "------4710--------";
					logI(TAG, Msg);
				}else if (str.contains("qcom,se")) {
					setCurrentHardwareType(Model_MOTO_4710);
					// The 4710 type is set first and replaced when the name also contains "2100",
					// so the maker is the same for both.
					if(str.contains("2100")){
						setCurrentHardwareType(Model_MOTO_2100);
					}
					setCurrentHardwareManufactor(MANUFACTOR_MOTO);
					Msg = "------4710--------";
					logI(TAG, Msg);
				}
				else {
					// Default for any name without a known marker, including an unreadable file,
					// so this branch never gives unknown.
					setCurrentHardwareType(Model_MOTO_4710);
					setCurrentHardwareManufactor(MANUFACTOR_MOTO);
					Msg = "------4710--------";
					logI(TAG, Msg);
				}
			}
		}
		else if(isAndroid9x())
		{
			// API 28 only; levels 26, 27 and 29 and above skip to the model check.
			String str = ReadQualcommScanType90();
			if (str == null) {
				str = "";
			}
			String Msg = "-----smd450 90 scantype str="+str;
			logI(TAG, Msg);
			if(str.contains("hsm_imager"))
			{
				if(str.contains("6-0018")){
					setCurrentHardwareType(Model_HONYWELL_6603);
					Msg = "------6603--------";
					logI(TAG, Msg);
				}
				else if (str.contains("6-0048")){
					setCurrentHardwareType(Model_HONYWELL_3601);
					Msg = "------3601--------";
					logI(TAG, Msg);
				}
				else{
					setCurrentHardwareType(Model_HONYWELL_3603);
					Msg = "------3603--------";
					logI(TAG, Msg);
				}
				setCurrentHardwareManufactor(MANUFACTOR_HONYWELL);
			}
			else
			{
				if (str.contains("qcom,se")) {
					setCurrentHardwareType(Model_MOTO_4710);
					if(str.contains("2100")){
						setCurrentHardwareType(Model_MOTO_2100);
					}
					setCurrentHardwareManufactor(MANUFACTOR_MOTO);
					Msg = "------4710--------";
					logI(TAG, Msg);
				}
				else {
					setCurrentHardwareType(Model_MOTO_4710);
					setCurrentHardwareManufactor(MANUFACTOR_MOTO);
					Msg = "------4710--------";
					logI(TAG, Msg);
				}
			}
		}
		else if(DeviceConfiguration.getModel().contains("8909"))
		{
			// Returns -3 for a missing file, -2 for an unreadable or non-numeric one, otherwise
			// the parsed value.
			int cameridScan = readScannerCameraId();
			// Ids above 1 and ids 0 or 1 give the same result, so only the negative failure codes
			// reach unknown.
			if(!(cameridScan == 0|| cameridScan == 1) && cameridScan > 1)
			{
				setCurrentHardwareType(Model_MOTO_4750);
				setCurrentHardwareManufactor(MANUFACTOR_MOTO);
			}else if(cameridScan == 0 || cameridScan == 1){
				setCurrentHardwareType(Model_MOTO_4750);
				setCurrentHardwareManufactor(MANUFACTOR_MOTO);
			}else{
				setCurrentHardwareType(unknown);
				setCurrentHardwareManufactor(unknown);
			}
		}
		else
		{
			//读取/proc/wtk_cameraInfo
			String result = readMTKScannerInfo();
			logI(TAG, "-----HardwareType result="+result);
			// The first match wins: a line containing both "4710" and "2100" gives the 4710 model,
			// and an empty result from a missing file gives unknown.
			if(result.contains("6603"))
			{
				setCurrentHardwareType(Model_HONYWELL_6603);
				setCurrentHardwareManufactor(MANUFACTOR_HONYWELL);
			}
			else if(result.contains("3601"))
			{
				setCurrentHardwareType(Model_HONYWELL_3601);
				setCurrentHardwareManufactor(MANUFACTOR_HONYWELL);
			}
			else if(result.contains("4710"))
			{
				setCurrentHardwareType(Model_MOTO_4710);
				setCurrentHardwareManufactor(MANUFACTOR_MOTO);
			}
			else if(result.contains("4750"))
			{
				setCurrentHardwareType(Model_MOTO_4750);
				setCurrentHardwareManufactor(MANUFACTOR_MOTO);
			}
			else if(result.contains("2100"))
			{
				setCurrentHardwareType(Model_MOTO_2100);
				setCurrentHardwareManufactor(MANUFACTOR_MOTO);
			}
			else if(result.contains("FrontCamera:ialengmipiraw")){
				setCurrentHardwareType(Model_IA_400S);
				setCurrentHardwareManufactor(MANUFACTOR_IA);
			}
			else
			{
				setCurrentHardwareType(unknown);
				setCurrentHardwareManufactor(unknown);
			}
		}
		logI(TAG, "-----HardwareType 扫描头类型="+current_hardware_type);
		logI(TAG, "-----HardwareType 扫描头厂家="+currentManufactor);
	}


	private static int readScannerCameraId()
	{
		File file = new File(ScannerCameraIdFile);
		// Missing file gives -3, keeping it apart from a read or parse failure.
		if(!file.exists())
			return -3;
		
		// Left as -2 when opening, reading or parsing throws.
		int result = -2;
		FileInputStream fis = null;
		InputStreamReader inputreader = null;
		BufferedReader buffreader = null;
        try {
			fis = new FileInputStream(file);
			inputreader = new InputStreamReader(fis);
			buffreader = new BufferedReader(inputreader);
			String line = buffreader.readLine();
			// An empty file makes readLine return null, and parseInt then throws, so the result
			// stays -2.
			result = Integer.parseInt(line);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
			try {
				fis.close();
				inputreader.close();
				buffreader.close();
			} catch (Exception e) {
			}
		}
		return result;
	}
	

	/**
	 * Returns only the first line; a missing file, an empty file or any read error gives "".
	 */
	private static String readMTKScannerInfo()
	{
		File file = new File("/proc/wtk_cameraInfo");
		String result="";
		if(!file.exists())
		{
			return result;
		}
		
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		
        try 
        {
        	
    		fis = new FileInputStream("/proc/wtk_cameraInfo");
			isr = new InputStreamReader(fis);
			br = new BufferedReader(isr, 4096); 
			
			String ch = br.readLine();
			String Msg = "/proc/wtk_cameraInfo:"+ch;
		    logI(TAG, Msg);	
			
			if(null != ch)
			{
				result = ch;
			}
			
        }
        catch (Exception e) 
        {
        }
        finally
        {
        	try 
        	{
        		if(fis!=null)
        			fis.close();
				if(isr != null)
					isr.close();
				if(br != null)
					br.close();
			} 
        	catch (Exception e) 
        	{
			}
        } 
		return result;
	}
	
	/**
	 * Tries subdevice 18 first and falls back to 17 only when the first is missing or empty.
	 */
	private static String ReadQualcommScanType90()
	{
		logI(TAG, "ReadQualcommScanType90");
		String data = ReadQualcommScanType("/sys/class/video4linux/v4l-subdev18/name");
		if(data==null || data.isEmpty())
		{
			data = ReadQualcommScanType("/sys/class/video4linux/v4l-subdev17/name");
		}
		
		return data;
	}
	
	/**
	 * Same fallback as the API 28 reader, but tries subdevices 19 and 18.
	 */
	private static String ReadQualcommScanType70()
	{
		logI(TAG, "ReadQualcommScanType70");
		String data = ReadQualcommScanType("/sys/class/video4linux/v4l-subdev19/name");
		if(data==null || data.isEmpty())
		{
			data = ReadQualcommScanType("/sys/class/video4linux/v4l-subdev18/name");
		}
		
		return data;
	}
	
	//单次读取文件
	private static String ReadQualcommScanType(String path)
	{
		// Returns null for a missing path, the first line otherwise, and "" if reading throws
		// before a line is read.
		File file = new File(path);
		String data = "";
		if(!file.exists())
		{
			logI(TAG, "ReadQualcommScanType ==> 找不到路径:" + path);
			return null;
		}
		
		FileInputStream fis = null;
		InputStreamReader inputreader = null;
		BufferedReader buffreader = null;
        try 
        {
			fis = new FileInputStream(file);
			inputreader = new InputStreamReader(fis);
			buffreader = new BufferedReader(inputreader);
			// An empty file yields null here, which callers treat the same as a missing file.
			data = buffreader.readLine();
			String Msg = "ReadFile ==> data="+data;
			logI(TAG, Msg);
			
        }
        catch (Exception e) 
        {
			logI(TAG, "ReadFile ==>ex="+e.getMessage());
            e.printStackTrace();
        }
        
        finally
        {
        	try 
        	{
				if(fis != null)
					fis.close();
				if(inputreader != null)
					inputreader.close();
				if(buffreader != null)
					buffreader.close();
			} 
        	catch (Exception e) 
        	{
			}
        } 
        return data;
	}
	
	/**
	 * API levels 24 and 25, the two Android 7 levels.
	 */
	private static boolean isAndroid7x() {
		if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only API level 28 matches; later levels are not treated as this case.
	 */
	private static boolean isAndroid9x() {
		if (Build.VERSION.SDK_INT == 28) { //9.0
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Writes at debug level despite the name, under the tag passed in.
	 */
	private static void logI(String TAG,String msg){
        Log.d(TAG,msg);
    }
	
}
