/*
 * Adapts the Barcode2DWithSoft decoder to BarcodeAccess. The constructor opens the decoder on a
 * background AsyncTask and applies parameters once the open succeeds. StartScan starts a read and
 * registers ScanBack, which decodes the returned bytes as ASCII, plays a success sound and
 * forwards the text to the registered BarcodeCallback. Until the open task has created the
 * decoder, StartScan, StopScan and destroy do nothing.
 */
package ru.melnetix.data.barcode;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.zebra.adc.decoder.Barcode2DWithSoft;

import java.io.UnsupportedEncodingException;

import ru.melnetix.data.common.SoundManager;

public class BarcodeChainwayC72 implements BarcodeAccess{

    /**
     * Last decoded text, reset and refilled on each successful scan.
     */
    String barCode = "";
    Barcode2DWithSoft barcode2DWithSoft = null;
    private Context activity;

    private BarcodeCallback scanCallback;
    /**
     * Charset name passed to the String constructor when decoding scan bytes.
     */
    String seldata = "ASCII";

    /**
     * The decoder is opened asynchronously here, so it may still be null right after construction.
     */
    public BarcodeChainwayC72(Context context) {
        this.activity = context;
        InitTask inittask = new InitTask();
        inittask.execute();
    }

    /**
     * Does nothing; setup happens in the constructor.
     */
    @Override
    public void init(Activity activity) {

    }

    public class InitTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            boolean result = false;
            try {
                // Reuses an existing decoder instance if the task runs again.
                if(barcode2DWithSoft == null){
                    barcode2DWithSoft = Barcode2DWithSoft.getInstance();
                }
                if(barcode2DWithSoft != null){
                    // Opens with the context given to the constructor; true only when the open
                    // succeeds.
                    result = barcode2DWithSoft.open(activity);
                }
            }catch (Exception ex){
                // The open runs from the constructor, usually before any setCallBack.
                if (scanCallback != null) scanCallback.error("ScanError");
            }
            // False when getInstance returned null or open failed, which makes onPostExecute skip
            // configuration.
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Runs on the UI thread, and the parameters are applied only after a successful open.
            if (result) {
                barcode2DWithSoft.setParameter(6,1);
                barcode2DWithSoft.setParameter(22, 0);
                barcode2DWithSoft.setParameter(23, 55);
                barcode2DWithSoft.setParameter(402, 1);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public void setCallBack(Activity activity, BarcodeCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public void StartScan(Context context) {
        // Does nothing until InitTask has obtained the decoder.
        if(barcode2DWithSoft != null) {
            barcode2DWithSoft.scan();
            // The result listener is set on every StartScan call, right after the read is started.
            barcode2DWithSoft.setScanCallback(ScanBack);
        }
    }

    @Override
    public void StopScan() {
        if(barcode2DWithSoft != null) {
            barcode2DWithSoft.stopScan();
        }
    }

    @Override
    public void destroy() {
        // Only stops a scan in progress, the same as StopScan.
        if(barcode2DWithSoft != null) {
            barcode2DWithSoft.stopScan();
        }
    }

    private Barcode2DWithSoft.ScanCallback ScanBack=new Barcode2DWithSoft.ScanCallback(){
        @Override
        public void onScanComplete(int i, int length, byte[] bytes) {
            // Every length below 1 (-1, 0 or any other) leads to the same "ScanError" message.
            if (length < 1) {
                if(length==-1){
                    scanCallback.error("ScanError");
                }else if(length==0){
                    scanCallback.error("ScanError");
                }else{
                    scanCallback.error("ScanError");
                }
            }
            else {
                // The success sound plays before decoding, so it also plays when decoding then
                // fails.
                SoundManager.PlaySound(activity,SoundManager.SoundType.SUCCESS);
                barCode="";
                try {
                    // Only the first length bytes are decoded, using the seldata charset.
                    barCode=new String(bytes, 0, length, seldata);
                    scanCallback.success(barCode);
                } catch (UnsupportedEncodingException e) {
                    scanCallback.error("ScanError");
                }
            }
        }
    };

}
