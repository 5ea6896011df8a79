/*
 * Opens an Android USB host connection to a device's first interface, sends fixed-size bulk
 * packets and collects replies. After init supplies the Context and UsbManager, openPort claims
 * the interface, picks endpoints and starts a background thread that keeps reading the IN
 * endpoint. Each chunk it reads is scanned for a key-press frame, which is posted to the main
 * thread for the KeyEventCallback, and is then appended to a bounded byte queue. sendAndReceive
 * sends a command and then drains that queue until a CR LF pair ends a reply or 500 ms pass. A
 * broadcast receiver registered on open closes the port when a device is detached; closeport stops
 * the thread, unregisters the receiver and releases the interface.
 */
package com.rscja.deviceapi.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.rscja.deviceapi.interfaces.KeyEventCallback;
import com.rscja.utility.StringUtility;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class USBUtil {
	/**
	 * Milliseconds, used both as the bulk send timeout and as the wait for a queued reply in
	 * sendAndReceive.
	 */
	private final int timeOut = 500;
	private UsbInterface usbInterface;
	private UsbDeviceConnection usbConnection;
	private UsbEndpoint usbEndpointIn;
	private UsbEndpoint usbEndpointOut;
	private UsbManager usbManager;
	private PendingIntent mPermissionIntent;
	private Context context;
	private KeyEventCallback KeyEventCallback = null;
	private UsbReceiver usbReceiver = null;
	private String TAG = "DeviceAPI_USBUtil";
	/**
	 * Volatile because stopReceiverThread clears it on one thread while the reader thread and
	 * getQueueData poll it in their loops.
	 */
	private volatile boolean isRuning = false;
	private ReceiverData receiverDataThread = null;
	private final boolean isPassive = true;
	private final boolean isDebug = false;
	private final int MSG_KEYDOWN = 0;

	public void setKeyEventCallback(KeyEventCallback KeyEventCallback) {
		this.KeyEventCallback = KeyEventCallback;
	}

	private UsbDevice currDevice = null;
	/**
	 * Bound to the main looper, so KeyEventCallback.onKeyDown always runs on the UI thread, even
	 * though key frames are detected on the reader thread.
	 */
	Handler hand = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_KEYDOWN) {
				log("getKeyData 按下按键：keycode=" + msg.arg1);
				if (KeyEventCallback != null) {
					KeyEventCallback.onKeyDown(msg.arg1);
				}
			}
		}
	};

	public USBUtil() {
	}

	/**
	 * Returns 0 when the port opens or is already open, 1 when permission was only requested, and
	 * -1 on a null device, a failed open or an interface that cannot be claimed. init must come
	 * first, because registerReceiver uses the stored context and the UsbManager.
	 */
	public int openPort(UsbDevice usbDevice) {

		if (usbConnection != null) {
			log("usb已经连接.");
			return 0;
		}

		registerReceiver(context);

		UsbDevice device = usbDevice;
		if (device == null) {
			return -1;
		}

		usbInterface = device.getInterface(0);
		// With no permission, the system dialog is shown and the caller must call openPort again
		// once permission is granted.
		if (hasPermission(device) == false) {
			log("openPort 没有 USB 权限.");
			requestPermission(device);
			return 1;
		}
		usbConnection = usbManager.openDevice(device);
		if (usbConnection == null) {
			log("openPort usbConnection == null.");
			return -1;
		}
		// The second argument forces the kernel driver off the interface so that this app can
		// claim it.
		if (usbConnection.claimInterface(usbInterface, true)) {
			log("openPort 找到 USB 设备接口.");
			for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
				UsbEndpoint end = usbInterface.getEndpoint(i);
				// Any endpoint that is not IN is taken as OUT. If an interface has several
				// endpoints in one direction, the last one in the loop wins.
				if (end.getDirection() == UsbConstants.USB_DIR_IN) {
					usbEndpointIn = end;
					log("openPort usbEndpointIn = " + end);
				} else {
					usbEndpointOut = end;
					log("openPort  usbEndpointOut = " + end);
				}
			}

			// The reader thread starts only after both endpoints are set, since its buffer size
			// comes from getInputMax.
			startReceiverThread();

			currDevice = device;
			return 0;
		} else {
			usbConnection.close();
			usbConnection = null;
			log("openPort 没有找到 USB 设备接口.");
			return -1;
		}

	}

	/**
	 * Returns the device that was open so a caller can reopen it, or null if nothing was
	 * connected. The thread and receiver are torn down even when there is no connection.
	 */
	public synchronized UsbDevice closeport() {

		stopReceiverThread();

		unRegisterReceiver();

		if (usbConnection == null) {
			log("closeport usbConnection == null");
			return null;
		}
		try {
			usbConnection.releaseInterface(usbInterface);
			usbConnection.close();
			usbConnection = null;

			usbEndpointIn = null;
			usbEndpointOut = null;
			usbInterface = null;
			log("closeport Device closed.");
		} catch (Exception e) {
			log("closeport Exception: " + e.getMessage());
		}

		UsbDevice tempUsb = currDevice;
		currDevice = null;
		return tempUsb;

	}

	/**
	 * Reads one packet synchronously through a queued UsbRequest. The returned array is the whole
	 * buffer of max-packet-size bytes, zero-padded past what the device sent.
	 */
	public byte[] receive() {
		log("receive data==================================>");

		if (usbConnection == null || usbEndpointIn == null) {
			log("receive usbConnection==null || usbEndpointIn==null");
			return null;
		}
		int inMax = getInputMax();
		ByteBuffer byteBuffer = ByteBuffer.allocate(inMax);
		UsbRequest usbRequest = new UsbRequest();
		usbRequest.initialize(usbConnection, usbEndpointIn);
		usbRequest.queue(byteBuffer, inMax);
		log("receive usbConnection.requestWait()........");
		UsbRequest doneRequest = usbConnection.requestWait();
		usbRequest.close();
		if (doneRequest == usbRequest) {
			byte[] retData = byteBuffer.array();
			if (retData != null) {
				getKeyData(retData);
			} else {
				log("receive null");
			}
			return retData;
		} else {
			log("receive null (usbConnection.requestWait() != usbRequest)");
		}
		return null;
	}

	/**
	 * Every packet is padded to the OUT endpoint's max packet size. For example, with outMax 64 a
	 * 10-byte command is sent as 64 bytes with 54 trailing zeros. Negative codes -10001 to -10003
	 * mark a missing connection, null input or oversize input; otherwise the bulkTransfer result
	 * is returned.
	 */
	public int send(byte[] bytes) {
		log("send");
		if (usbConnection == null || usbEndpointOut == null) {
			log("send usbConnection==null || usbEndpointOut==null");
			return -10001;
		}
		int outMax = getOutMax();
		if (bytes == null) {
			log("send bytes==null");
			return -10002;
		}
		if (bytes.length > outMax) {
			log("send  bytes.length=" + bytes.length + "  ,outMax="
					+ outMax);
			return -10003;
		}
		byte[] sendData = new byte[outMax];
		System.arraycopy(bytes, 0, sendData, 0, bytes.length);

		log("send data==================================>");
		log("send data="
				+ StringUtility.bytes2HexString2(sendData, sendData.length));

		int reuslt = usbConnection.bulkTransfer(usbEndpointOut, sendData,
				sendData.length, timeOut);
		log("send result=" + reuslt);
		return reuslt;

	}

	private synchronized byte[] sendAndReceive(byte[] bytes) {
		log("sendAndReceive");
		// Only a positive byte count from send counts as success. The 10 ms pause gives the device
		// time to answer before the blocking read.
		if (send(bytes) > 0) {
			SystemClock.sleep(10);

			byte[] receiveytes = receive();
			if (receiveytes != null && receiveytes.length > 0) {
				return receiveytes;
			}
		}

		return null;
	}

	/**
	 * Outside inventory mode, the queue is cleared first so that bytes left over from earlier
	 * traffic are not returned as this reply. In inventory mode, queued data is kept so that
	 * continuous reads are not lost.
	 */
	public synchronized byte[] sendAndReceive(byte[] bytes, boolean isInventory) {
		log("sendAndReceive isInventory=" + isInventory);

		if (!isInventory) {
			cleanCache();
		}

		int reuslt = send(bytes);
		if (reuslt > 0) {
			// Blocks for up to timeOut milliseconds. The result is null on timeout, including when
			// no CR LF ever arrives.
			byte[] data = getQueueData(timeOut);
			log("接受返回的数据：");
			log(data);

			return data;
		}

		return null;
	}

	private boolean hasPermission(UsbDevice usbDevice) {
		return usbManager.hasPermission(usbDevice);
	}

	private void requestPermission(UsbDevice usbDevice) {
		UsbDevice device = usbDevice;
		if (device != null) {
			if (usbManager.hasPermission(device)) {
				log("requestPermission 已经获取到权限");
			} else {
				if (mPermissionIntent != null) {
					usbManager.requestPermission(device, mPermissionIntent);
					log("requestPermission 请求USB权限");
				} else {
					log("requestPermission 请注册USB广播");
				}
			}
		}
	}

	private int getOutMax() {
		int inMax = 0;
		if (usbEndpointOut == null) {
			return 0;
		}
		inMax = usbEndpointOut.getMaxPacketSize();
		log("usbEndpointOut   inMax=" + inMax);
		return inMax;
	}

	private int getInputMax() {
		int inMax = 0;
		if (usbEndpointIn == null) {
			return 0;
		}
		inMax = usbEndpointIn.getMaxPacketSize();
		log("usbEndpointIn   inMax=" + inMax);
		return inMax;
	}

	/**
	 * Stores the context that registerReceiver and unRegisterReceiver later use, so it must be
	 * called before openPort.
	 */
	public synchronized void init(Context context) {
		this.context = context;
		usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
	}

	/**
	 * Returns null only for a null context. With no attached devices, the list is empty.
	 */
	public synchronized List<UsbDevice> getDeviceList(Context context) {
		if (context == null) {
			return null;
		}
		if (usbManager == null) {
			usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		}

		// Returns a HashMap containing all USB devices currently attached. USB
		// device name is the key for the returned HashMap.
		// The result will be empty if no devices are attached, or if USB host
		// mode is inactive or unsupported.
		HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		UsbDevice device;
		List<UsbDevice> usbDevices = new ArrayList<UsbDevice>();
		while (deviceIterator.hasNext()) {
			device = deviceIterator.next();
			usbDevices.add(device);
			log("getDeviceList getDeviceName=" + device.getDeviceName());
		}
		return usbDevices;
	}

	/**
	 * Returns the first device matching both ids, or null. It relies on usbManager already being
	 * set by init or getDeviceList.
	 */
	public UsbDevice getUsbDevice(int vendorId, int productId) {
		HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		UsbDevice device;
		while (deviceIterator.hasNext()) {
			device = deviceIterator.next();
			if (device.getVendorId() == vendorId && device.getProductId() == productId) {
				log("getUsbDevice getDeviceName= " + device.getDeviceName());
				return device;
			}

		}
		log("getUsbDevice 没有对应的设备");
		return null;

	}

	private void registerReceiver(Context context) {

		if (mPermissionIntent == null) {
			// Created once and reused, so that every permission request sends the same broadcast
			// action to UsbReceiver.
			mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
		}

		if (usbReceiver == null) {
			usbReceiver = new UsbReceiver();
			IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
			filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
			filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
			context.registerReceiver(usbReceiver, filter);
		}
	}

	private void unRegisterReceiver() {
		// Cleared so that the next openPort builds a fresh PendingIntent together with a new
		// receiver.
		mPermissionIntent = null;
		if (usbReceiver != null) {
			context.unregisterReceiver(usbReceiver);
			usbReceiver = null;
		}
	}

	// Looks for a key frame (C8 8C or A5 5A, then 00 09 E6, key code,
	// checksum, CR LF) and posts the key code to the handler.
	private void getKeyData(byte[] data) {
		if (data == null) {
			return;
		}

		int step = 0;
		int keycode = 0;
		int checkdata = 0;
		// A state machine over the bytes. C8 8C and A5 5A both lead into the shared steps 2 to 8,
		// and any mismatch falls back to step 0 without rechecking the current byte. Example: C8
		// 8C 00 09 E6 01 EE 0D 0A reaches step 9 with keycode 1.
		for (int i = 0; i < data.length; i++) {
			int d = data[i] & 0xff;
			switch (step) {
			case 0:
				step = (d == 0xc8) ? 1 : 0;
				if ((step == 0)) {
					step = (d == 0xa5) ? 11 : 0;
				}
				break;
			case 1:
				step = (d == 0x8c) ? 2 : 0;
				break;
			case 2:
				step = (d == 0x00) ? 3 : 0;
				break;
			case 3:
				step = (d == 0x09) ? 4 : 0;
				break;
			case 4:
				step = (d == 0xe6) ? 5 : 0;
				break;
			case 11:
				step = (d == 0x5a) ? 2 : 0;
				break;
			case 5:
				step = ((d == 0x01) || (d == 0x02)) ? 6 : 0;
				// Stored even when the byte is not 01 or 02, but then step is 0, so only key codes
				// 1 and 2 can reach step 9.
				keycode = data[i];
				break;
			case 6:
				// The expected checksum is 0x09 ^ 0xE6 ^ key code, so key 0x01
				// gives 0xEE and key 0x02 gives 0xED; the zero term changes nothing.
				checkdata = 0 ^ 9 ^ 0xe6 ^ keycode;
				step = (d == checkdata) ? 7 : 0;
				break;
			case 7:
				step = (d == 0x0d) ? 8 : 0;
				break;
			case 8:
				step = (d == 0x0a) ? 9 : 0;
				break;
			}
			// Stops at the first complete frame, so each buffer posts at most one key event.
			if (step == 9) {
				break;
			}
		}
		if (step == 9) {
			Message msg = hand.obtainMessage(MSG_KEYDOWN, keycode, -1);
			hand.sendMessage(msg);

		}
	}

	class UsbReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			log("UsbReceiver action:" + action);
			// Any detached device that has a device extra closes the current port; the device is
			// not compared with currDevice.
			if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				log("usb拔出");
				UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				if (dev != null) {
					closeport();
				}
			} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
				log("usb插入");
			} else if (ACTION_USB_PERMISSION.equals(action)) {
				// The grant result is only logged, so the caller has to retry openPort to use the
				// permission.
				boolean hasPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
				log("usb 获取权限返回 permission= "+hasPermission);
			}
		}
	}

	private void log(byte[] str) {
		// isDebug is false, so both verbose log overloads return at once; only logE writes output.
		if (!isDebug) {
			return;
		}
		if (str != null) {
			String hString = StringUtility.bytes2HexString2(str, str.length);
			Log.v(TAG, "         <" + str.length + ">= " + hString);
		}
	}

	private void logE(String str) {
		if (str != null) {
			Log.e(TAG, str);
		}
	}

	private void log(String str) {
		if (!isDebug) {
			return;
		}
		if (str != null) {
			Log.v(TAG, str);
		}
	}

	/**
	 * Starts at most one reader. Stale queue data is cleared so that replies begin fresh for the
	 * new connection.
	 */
	private void startReceiverThread() {
		log("startReceiverThread receiverDataThread=" + receiverDataThread);

		if (receiverDataThread == null) {
			cleanCache();

			isRuning = true;
			receiverDataThread = new ReceiverData();
			receiverDataThread.start();
		}
	}

	private void stopReceiverThread() {
		isRuning = false;

		if (receiverDataThread != null) {
			// Interrupting may end a sleep early; the loop exits once it sees isRuning false after
			// its 200 ms read timeout.
			receiverDataThread.interrupt();
			receiverDataThread = null;
		}
	}

	class ReceiverData extends Thread {

		@Override
		public void run() {
			// The buffer is sized once, so an OUT-only interface gives a zero-length buffer.
			final byte[] receiveytes = new byte[getInputMax()];
			while (isRuning) {
				try {
					if (usbEndpointIn != null) {
						Arrays.fill(receiveytes, (byte) 0);
						// A 200 ms timeout keeps the loop checking isRuning instead of blocking
						// forever. A timeout returns a negative value and nothing is queued.
						int len = usbConnection.bulkTransfer(usbEndpointIn, receiveytes, receiveytes.length, 200);

						if (len > 0) {
							final byte[] data = Arrays.copyOfRange(receiveytes, 0, len);
							log(data);

							getKeyData(data);

							setQueueData(data);
						}

						Thread.sleep(2);
					} else {
						log("ReceiverData == null");
						break;
					}
				} catch (Exception ex) {
					// Exceptions are logged and the loop goes on, so only isRuning or a null
					// endpoint ends the thread.
					logE("ReceiverData == ex=" + ex.toString());
				}
			}
		}

	}

	private static final String ACTION_USB_PERMISSION = "com.rscja.USB_PERMISSION";

	/**
	 * Holds at most 10240 bytes shared between the reader thread, which produces them, and
	 * getQueueData, which consumes them.
	 */
	private LinkedBlockingQueue<Byte> queueReceive = new LinkedBlockingQueue<Byte>(10 * 1024);
	private boolean isComplete = false;
	/**
	 * Kept across getQueueData calls, so a CR at the end of one call followed by an LF at the
	 * start of the next ends the second reply. cleanCache resets it.
	 */
	private byte lastByte = 0;
	private ArrayList<Byte> tempData = new ArrayList<Byte>();

	void cleanCache() {
		log("cleanCache()");
		tempData.clear();
		queueReceive.clear();

		lastByte = 0;
	}

	private void setQueueData(byte[] data) {
		for (int i = 0; i < data.length; i++) {
			try {
				// add throws when the queue is full. The catch empties the queue and keeps adding
				// the rest of this chunk, so older bytes are dropped.
				queueReceive.add(data[i]);
			} catch (IllegalStateException ex) {
				logE("数据满了发生异常,清空列表数据. setQueueData ex=" + ex.toString());
				queueReceive.clear();
			}
		}
	}

	// Collects received bytes until a CR LF pair arrives or the timeout runs out.
	private byte[] getQueueData(int timeout) {
		long startTime = System.currentTimeMillis();

		tempData.clear();
		while (isRuning) {
			while (!queueReceive.isEmpty()) {
				byte bData = queueReceive.poll().byteValue();

				tempData.add(bData);
				// The returned reply includes the CR LF. For example, queued bytes 41 0D 0A give a
				// 3-byte array.
				if (lastByte == 0x0D && bData == 0x0A) {
					byte[] b = new byte[tempData.size()];
					for (int i = 0; i < tempData.size(); i++) {
						b[i] = tempData.get(i).byteValue();
					}
					return b;
				}

				lastByte = bData;

				// Checked after each byte as well, so a steady stream without CR LF cannot hold
				// the call past the timeout.
				if ((System.currentTimeMillis() - startTime > timeout)) {
					break;
				}
			}

			if ((System.currentTimeMillis() - startTime > timeout)) {
				return null;
			}

			try {
				// Short sleep while the queue is empty, so the loop does not spin busily between
				// reader thread chunks.
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
		return null;
	}


}
