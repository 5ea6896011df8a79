/*
 * Drives a UHF RFID reader through the RFIDWithUHFUART library behind the RfidAccess interface.
 * The constructor obtains the reader instance, setUhfAccessOn initializes it once, and
 * SetScanUHFOn starts inventory and records in SecondProcess that it is running. While that flag
 * is set, each getScan call pulls one tag from the reader buffer and formats it, and some of them
 * apply the MinRssi to MaxRssi filter. Lock, write and setRssi calls act only while the flag is
 * clear. SetScanUHFOff stops inventory and clears the flag, and a rejected power set or a
 * non-positive power reading re-initializes the reader on a background task.
 */
package ru.melnetix.data.rfid;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.entity.UHFTAGInfo;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.melnetix.data.GS1Standart.EncodingSchemes.Sgtin96;
import ru.melnetix.data.GS1Standart.GS1Standard;
import ru.melnetix.data.rfid.model.Scanhex;
import ru.melnetix.data.rfid.model.Scanhexepc;
import ru.melnetix.data.rfid.model.Scanrssi;
import ru.melnetix.data.rfid.model.Tag;

public class ChainwayC72Manager implements RfidAccess {
    /**
     * Null until SetMode(1) obtains the library instance, and it stays null if that fails; every
     * reader call goes through this reference.
     */
    private RFIDWithUHFUART mReader;
    private int Mode = 0; //  0 - нет поиска; 1 - Hardware;
    /**
     * True only after startInventoryTag reported success in SetScanUHFOn; SetScanUHFOff clears it,
     * and it gates both the buffer reads and the lock and write helpers.
     */
    private boolean SecondProcess =false; // надо ли читать буфер
    /**
     * Set once getInstance succeeds, so later SetMode(1) calls reuse the same reader.
     */
    private boolean mReaderInstailer = false;
    /**
     * Tracks whether init has succeeded, so setUhfAccessOn runs init only once until
     * setUhfAccessOff or PowerManager clears it.
     */
    private boolean UhfAccess = false;
    /**
     * Inclusive RSSI bounds used by getScanData and getScanDataFull; they change only through
     * setRssi while inventory is stopped.
     */
    private int MinRssi = -89;
    private int MaxRssi = -20;
    /**
     * Decides between setEPCAndTIDMode and setEPCMode at the moment inventory is started by
     * SetScanUHFOn or turnOn.
     */
    private boolean EPCAndTidMode =false;
    private Context context;
    @Inject
    public ChainwayC72Manager(Context context) {
        this.context=context;
        // Obtains the reader instance right away; init and inventory wait for later calls.
        SetMode(1);
    }

    @Override
    public void setEPCAndTidMode(boolean set) {
        EPCAndTidMode=set;
    }

    /**
     * Acts only on the value 1 and only while no inventory runs; any other value, including 0,
     * leaves Mode unchanged and returns false. Mode is set to 1 before getInstance, so it stays 1
     * even when obtaining the reader fails and false is returned.
     */
    public boolean SetMode(int needmode) {

        boolean Verdict = false;
        if (!SecondProcess) {
            if (needmode == 1) {
                Mode = needmode;
                Verdict = true;
                if (!mReaderInstailer) {
                    try {
                        mReader = RFIDWithUHFUART.getInstance();
                        mReaderInstailer = true;
                        Log.v("фф", "RFID успешен ");
                    } catch (Exception e) {
                        Log.v("фф", "RFID не успешен ");
                        Verdict = false;
                    }
                }

            }
        }
        return Verdict;

    }

    public void SetScanUHFOff() {
        if (SecondProcess) {
            if (Mode == 1) {
                try {
                    // Cleared before stopInventory so the flag is off even if stopping throws.
                    SecondProcess = false;
                    mReader.stopInventory();
                    Log.v("фф", "Поиск окончен! ");
                } catch (Exception ex) {
                    Log.v("фф", "Критическая ошибка в RFID! " + ex.getMessage());
                }
            }
        }

    }


    public void SetScanUHFOn() {
        if (!SecondProcess) {
            if (Mode == 1) {
                try {
                    SetMode(0);
                    // An init failure returns without logging, leaving SecondProcess false.
                    if (!setUhfAccessOn()) return;
                    if (EPCAndTidMode) {
                        mReader.setEPCAndTIDMode();
                    } else {
                        mReader.setEPCMode();
                    }
                    // Storing the library's result keeps the buffer readers idle when inventory
                    // fails to start.
                    SecondProcess = mReader.startInventoryTag();

                    Log.v("фф", "Веду поиск!");
                } catch (Exception e) {
                    Log.v("фф", "Цель потеряна!");
                }


            }

        }
    }

    @Override
    public void turnOn() {

        try {
            // Starts inventory only when isPowerOn reports false. Unlike SetScanUHFOn it neither
            // checks Mode nor stores the startInventoryTag result in SecondProcess, so the getScan
            // methods still return null after this path.
            if (!mReader.isPowerOn()) {
                setUhfAccessOn();
                if (EPCAndTidMode) {
                    mReader.setEPCAndTIDMode();
                } else {
                    mReader.setEPCMode();
                }
                mReader.startInventoryTag();
            }
        } catch (Exception e) {
            // Any failure, including one from init or mode setup, falls back to stopping
            // inventory.
            turnOff();
        }
    }

    @Override
    public void turnOff() {
        try {
            // Errors are swallowed and SecondProcess is left as it was.
            mReader.stopInventory();
        } catch (Exception e) {

        }
    }

    @Override
    public String getScanData() {
        if (SecondProcess) {
            UHFTAGInfo res = mReader.readTagFromBuffer();
            if (res != null) {
                try {
                    // RSSI text may use a decimal comma, so it is normalized before parsing.
                    // Example: "-55,3" parses to -55.3, which lies within the default -89 to -20,
                    // so "EPC@-55,3" is returned with the original text; "-95,0" fails the test
                    // and the method returns null, the tag having already been taken from the
                    // buffer.
                    if (MinRssi <= Double.parseDouble(res.getRssi().replace(',', '.')) &&
                            Double.parseDouble(res.getRssi().replace(',', '.')) <= MaxRssi) {

                        return res.getEPC() + "@" + res.getRssi();
                    }

                } catch (NumberFormatException e) {
                    // An unparsable RSSI returns this marker string instead of null, so callers
                    // see it as a case apart from an empty buffer.
                    return "Error RSII!";
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public String getScanEpcTid() {
        if (SecondProcess) {
            UHFTAGInfo res = mReader.readTagFromBuffer();
            if (res != null) {
                try {
                    // No RSSI filter here: every buffered tag yields "EPC@TID".
                    return res.getEPC() + "@" + res.getTid();
                } catch (NumberFormatException e) {
                    return "Error RSII!";
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public String getScanTid() {
        if (SecondProcess) {
            UHFTAGInfo res = mReader.readTagFromBuffer();
            if (res != null) {
                try {

                    // Gives the TID alone, with no RSSI filtering.
                    return res.getTid();

                } catch (NumberFormatException e) {
                    return "Error RSII!";
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public Scanrssi getScanrssiModel() {
        if (SecondProcess) {
            UHFTAGInfo res = mReader.readTagFromBuffer();
            if (res != null) {
                try {
                    // Parses the RSSI as getScanData does but applies no range filter; an
                    // unparsable value drops the tag and returns null.
                    return new Scanrssi(getGtinHexFromEpc(res.getEPC()), Double.valueOf(Double.parseDouble(res.getRssi().replace(',', '.'))), res.getTid(), res.getEPC());
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public Scanhexepc getScanhexepcModel() {
        if (SecondProcess) {
            UHFTAGInfo res = mReader.readTagFromBuffer();
            if (res != null) {
                try {
                    return new Scanhexepc(res.getEPC(), getGtinHexFromEpc(res.getEPC()));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public Scanhex getScanhexModel() {
        if (SecondProcess) {
            UHFTAGInfo res = mReader.readTagFromBuffer();
            if (res != null) {
                try {
                    // For an EPC that is not SGTIN-96 the GTIN is "", since getGtinHexFromEpc
                    // catches its own exceptions.
                    String gtin = getGtinHexFromEpc(res.getEPC());
                    return new Scanhex(gtin, res.getTid(), res.getEPC());
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public String getGtinHexFromEpc(String epc) {
        // if hex, get gtin
        try {
            // An EPC that does not parse, or is not SGTIN-96, gives "".
            return ((Sgtin96) GS1Standard.CreateGS1Standard(epc,"")).GtinHex();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String getScanDataFull() {
        if (SecondProcess) {
            UHFTAGInfo res = mReader.readTagFromBuffer();
            if (res != null) {
                try {
                    if (MinRssi <= Double.parseDouble(res.getRssi().replace(',', '.')) &&
                            Double.parseDouble(res.getRssi().replace(',', '.')) <= MaxRssi) {

                        // Same RSSI filter as getScanData, with the TID appended as
                        // "EPC@RSSI@TID".
                        return res.getEPC() + "@" + res.getRssi()+"@"+res.getTid();
                    }

                } catch (NumberFormatException e) {
                    return "Error RSII!";
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public void setOnLongScan() {
        SetScanUHFOn();
    }

    @Override
    public void setOffLongScan() {
        SetScanUHFOff();
    }

    @Override
    public boolean getReaderWork() {
        // Reports only the flag set by SetScanUHFOn, not the reader's power state.
        return SecondProcess;
    }

    @Override
    public String setLockStateOpen(String accessPwd) {
        if (setUhfAccessOn()) {
            // Returns "" when init fails, whereas the helper returns "true" or "false" once it
            // runs.
            return MakeOpenBank(accessPwd);
        }
        return "";
    }

    @Override
    public String setLockStateLock(String accessPwd) {
        if (setUhfAccessOn()) {
            return MakeLockBank(accessPwd);
        }
        return "";
    }

    @Override
    public boolean writeLabelToUserBank(String USER, String Password, Integer len, String TID, String Epc) {

        // Bank 3 is the Gen2 USER bank and filter bank 2 is the TID bank. The filter length is in
        // bits, four per hex digit, so a 24-digit TID gives 96.
        Integer Bank = 3;
        Integer filterBank = 2;
        String Access = Password;
        int ptr = 0;
        int Len = len;
        boolean qt = false;
        String Epc2 = USER;
        if (setUhfAccessOn()) {
            // USER is written from word 0 for len words on a tag whose TID matches.
            boolean sss = MakeWriteRFIDFilter(Access, filterBank, 0, TID.length() * 4, TID, Bank, ptr, Len, qt, Epc2);
            return sss;

        }

        return false;
    }

    @Override
    public boolean writeLabelToEPCBank(String TID, String Password, Integer len,String pcBits, String Tid, String Epc) {

        Integer Bank = 1;
        Integer filterBank = 2;
        String Access = Password;
        int ptr = 2;
        int Len = len;
        //EPC
        boolean qt = false;
        String Epc2 = Tid;
        if (setUhfAccessOn()) {
            // The first write puts pcBits into word 1 of the EPC bank, the PC word, and its result
            // is discarded; only the second write, of the Tid argument from word 2 for len words,
            // decides the return value.
            MakeWriteRFIDFilter(Access, filterBank, 0, TID.length() * 4, TID, Bank, 1, 1, qt,pcBits);
            boolean sss = MakeWriteRFIDFilter(Access, filterBank, 0, TID.length() * 4, TID, Bank, ptr, Len, qt, Epc2);
            return sss;
        }

        return false;
    }
    @Override
    public boolean writeLabelToRESERVEDBank(String Password, String TID, String Epc) {
        // Writes Password into reserved-bank words 2 and 3, where Gen2 keeps the access password,
        // on the tag matched by TID.
        Integer Bank = 0;
        Integer filterBank = 2;
        String Access = Password;
        int ptr = 2;
        int Len = 2;
        boolean qt = false;
        if (setUhfAccessOn()) {
            boolean sss = MakeWriteRFIDFilter(Access, filterBank, 0, TID.length() * 4, TID, Bank, ptr, Len, qt, Password);
            return sss;
        }
        return false;
    }
    @Override
    public boolean makeWriteEPC(String EPC, String EPCAdress, String Epc) {
        // Unlike the other write methods this does not call setUhfAccessOn first. The filter
        // matches the EPC bank from bit 32, past the first two words, for four bits per hex digit
        // of EPCAdress, and the new EPC goes to word 2 for 4 words.
        String Access = "00000000";
        boolean qt = false;
        return MakeWriteRFIDFilter(Access, 1, 32, EPCAdress.length() * 4, EPCAdress, 1, 2, 4, qt, EPC);

    }

    // УТИЛИТЫ
    private String MakeLockBank(String lockCode) {
        if (!SecondProcess) {
            if (Mode == 1) {
                // banks to lock, as passed to generateLockCode
                ArrayList<Integer> bankList = new ArrayList<>();
                bankList.add(32);
                bankList.add(48);
                bankList.add(80);
                // The loop below runs once, passing lockCode to lockMem as the access password;
                // the outcome comes back as the string "true" or "false".
                String lk = mReader.generateLockCode(bankList, 16);
                boolean lockResponseRes = false;
                for (int k = 0; k < 1; k++) {
                    boolean lockResponseResTemp = mReader.lockMem(lockCode, lk);
                    if (lockResponseResTemp) {
                        lockResponseRes = true;
                    }

                }
                return "" + lockResponseRes;
            }
        }
        return "false";
    }

    private String MakeOpenBank(String accessPwd) {
        if (!SecondProcess) {
            if (Mode == 1) {
                // banks to unlock, as passed to generateLockCode
                ArrayList<Integer> bankList = new ArrayList<>();
                bankList.add(32);
                bankList.add(48);
                bankList.add(80);
                String lk = mReader.generateLockCode(bankList, 32);
                boolean lockResponseRes = false;
                for (int k = 0; k < 1; k++) {
                    // Tries "00000000" first and then accessPwd; either success counts, and both
                    // calls are made every time.
                    boolean lockResponseResTemp = mReader.lockMem("00000000", lk);
                    if (lockResponseResTemp) {
                        lockResponseRes = true;
                    }
                    lockResponseResTemp = mReader.lockMem(accessPwd, lk);
                    if (lockResponseResTemp) {
                        lockResponseRes = true;
                    }

                }
                return "" + lockResponseRes;
            }
        }
        return "false";
    }

    private Boolean MakeWriteRFIDFilter(String access_password, Integer filterbank, int filterptr, int filtercnt,
                                        String filterstrData, Integer bank, int ptr, int cnt, boolean qt, String strData) {
        // Acts only while inventory is stopped, Mode is 1 and qt is false; otherwise it returns
        // false without touching the tag.
        if (!SecondProcess) {
            if (Mode == 1) {
                if (!qt) {
                    boolean result = false;
                    for (int k = 0; k < 1; k++) {
                        // Both writes run even when the first succeeds, and the result is true if
                        // either does. Each gets the same filter and data and differs only in the
                        // password.
                        boolean tempResult = mReader.writeData("00000000", filterbank, filterptr, filtercnt, filterstrData, bank, ptr, cnt, strData);
                        if (tempResult) {
                            result = true;
                        }
                        tempResult = mReader.writeData(access_password, filterbank, filterptr, filtercnt, filterstrData, bank, ptr, cnt, strData);
                        if (tempResult) {
                            result = true;
                        }

                    }
                    return result;
                }
            }
        }
        return false;
    }
    @Override
    public boolean setUhfAccessOn() {
        // A second call while UhfAccess is set returns true without calling init again. On failure
        // the message is logged and the flag stays false, so the next call retries.
        if (!UhfAccess) {
            try {
                mReader.init();
                UhfAccess = true;
                return true;
            } catch (Exception ex) {
                Log.v("фф", ex.getMessage());
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setUhfAccessOff() {
        if (UhfAccess) {
            try {
                // Clearing the flag lets the next setUhfAccessOn run init again.
                mReader.free();
                UhfAccess = false;
                return true;
            } catch (Exception ex) {
                Log.v("фф", ex.getMessage());
                return false;
            }
        }
        return true;
    }

    public boolean setPowerPercent(int need) {
        // Returns false both when the power already equals need and when need is outside 1 to 100.
        // Example: with power at 20, setPowerPercent(20) returns false and setPowerPercent(30)
        // sets it.
        if (mReader.getPower() != need) {
            if (need > 0 && need <= 100) {
                mReader.setPower(need);
                return true;
            }
        }
        return false;
    }



    @Override
    public boolean setRssi(int max, int min) {
        if (!SecondProcess) {
            // Argument order is max, then min. If min exceeds max the range is empty, and
            // getScanData and getScanDataFull then return null for every tag.
            MinRssi = min;
            MaxRssi = max;
            return true;
        } else
            return false;
    }

    @Override
    public int getMinRssi() {
        return MinRssi;
    }

    @Override
    public int getMaxRssi() {
        return MaxRssi;
    }

    @Override
    public boolean setPowerdBM(int power) {
        PowerManager powerManager = new PowerManager();
        try {
            // When the set is rejected, PowerManager reinitializes the reader and get() blocks the
            // calling thread until that finishes, after which the set is tried once more. An
            // interruption or execution error gives false.
            if (mReader.setPower(power)) {
                return true;
            } else {
                powerManager.execute().get();
                return mReader.setPower(power);
            }
        } catch (Exception e) {
            return false;
        }

    }

    @Override
    public int getPowerdBM() {
        PowerManager powerManager = new PowerManager();
        try {
            int power = mReader.getPower();
            // A non-positive reading counts as a failed read: the reader is reinitialized and read
            // again. Any exception gives 0.
            if (power > 0) {
                return power;
            } else {
                powerManager.execute().get();
                return mReader.getPower();

            }
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Tag getFullTag(String access_password, String EPC) {
        // Always returns null, so callers never get a Tag from this class.
        return null;
    }

    class PowerManager extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // UhfAccess is cleared before setUhfAccessOn so that call runs init again instead of
            // returning early.
            mReader.free();
            UhfAccess = false;
            setUhfAccessOn();
            return null;
        }
    }

}
