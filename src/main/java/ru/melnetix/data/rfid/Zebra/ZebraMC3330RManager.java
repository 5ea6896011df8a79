package ru.melnetix.data.rfid.Zebra;

import android.content.Context;

import com.zebra.rfid.RfidReader;
import com.zebra.rfid.TagData;

import ru.melnetix.data.GS1Standart.EncodingSchemes.Sgtin96;
import ru.melnetix.data.GS1Standart.GS1Standard;
import ru.melnetix.data.rfid.RfidAccess;
import ru.melnetix.data.rfid.model.Scanhex;
import ru.melnetix.data.rfid.model.Scanhexepc;
import ru.melnetix.data.rfid.model.Scanrssi;
import ru.melnetix.data.rfid.model.Tag;

/**
 * Reader of the Zebra MC33 (MC3300R), with the contract of ChainwayC72Manager: the buffer getters
 * return data only while the long scan runs, lock and write calls work only while it is off.
 * Power is on Zebra's 0-300 scale (DetectDeviceModule sets Constants' limits to match).
 */
public class ZebraMC3330RManager implements RfidAccess {
    private final RfidReader mReader = RfidReader.getInstance();
    private volatile boolean SecondProcess = false; // идёт длинное сканирование
    private boolean UhfAccess = false;
    private boolean EPCAndTidMode = false;
    private int MinRssi = -89;
    private int MaxRssi = -20;
    private Context context;

    public ZebraMC3330RManager(Context context) {
        this.context = context;
    }

    @Override
    public void setEPCAndTidMode(boolean set) {
        EPCAndTidMode = set;
    }

    /** The next read of the long scan, or null when none runs or the buffer is empty. */
    private TagData next() {
        return SecondProcess ? mReader.readTag() : null;
    }

    private boolean inRssi(TagData res) {
        return MinRssi <= res.getRssi() && res.getRssi() <= MaxRssi;
    }

    @Override
    public String getScanData() {
        TagData res = next();
        return res != null && inRssi(res) ? res.getEpc() + "@" + res.getRssi() : null;
    }

    @Override
    public String getScanEpcTid() {
        TagData res = next();
        return res != null ? res.getEpc() + "@" + res.getTid() : null;
    }

    @Override
    public String getScanTid() {
        TagData res = next();
        return res != null ? res.getTid() : null;
    }

    @Override
    public Scanrssi getScanrssiModel() {
        TagData res = next();
        return res != null ? new Scanrssi(getGtinHexFromEpc(res.getEpc()), res.getRssi(), res.getTid(), res.getEpc()) : null;
    }

    @Override
    public Scanhexepc getScanhexepcModel() {
        TagData res = next();
        return res != null ? new Scanhexepc(res.getEpc(), getGtinHexFromEpc(res.getEpc())) : null;
    }

    @Override
    public Scanhex getScanhexModel() {
        TagData res = next();
        return res != null ? new Scanhex(getGtinHexFromEpc(res.getEpc()), res.getTid(), res.getEpc()) : null;
    }

    @Override
    public String getScanDataFull() {
        TagData res = next();
        return res != null && inRssi(res) ? res.getEpc() + "@" + res.getRssi() + "@" + res.getTid() : null;
    }

    @Override
    public String getGtinHexFromEpc(String epc) {
        // An EPC that is not SGTIN-96 has no GTIN: "".
        try {
            return ((Sgtin96) GS1Standard.CreateGS1Standard(epc, "")).GtinHex();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void turnOn() {
        // Starts inventory when the reader is not connected yet, without the long-scan flag.
        if (!mReader.isConnected()) {
            if (!setUhfAccessOn() || !mReader.startInventory(EPCAndTidMode)) turnOff();
        }
    }

    @Override
    public void turnOff() {
        mReader.stopInventory();
    }

    @Override
    public void setOnLongScan() {
        if (!SecondProcess && setUhfAccessOn() && mReader.startInventory(EPCAndTidMode)) {
            SecondProcess = true;
        }
    }

    @Override
    public void setOffLongScan() {
        if (SecondProcess) {
            SecondProcess = false;
            mReader.stopInventory();
        }
    }

    @Override
    public boolean getReaderWork() {
        return SecondProcess;
    }

    @Override
    public String setLockStateOpen(String accessPwd) {
        if (setUhfAccessOn()) {
            return "" + (!SecondProcess && mReader.lock(accessPwd, false));
        }
        return "";
    }

    @Override
    public String setLockStateLock(String accessPwd) {
        if (setUhfAccessOn()) {
            return "" + (!SecondProcess && mReader.lock(accessPwd, true));
        }
        return "";
    }

    /** Writes by TID filter; refused while the long scan runs. */
    private boolean writeByTid(String password, String tid, int bank, int ptr, int len, String data) {
        return !SecondProcess && setUhfAccessOn() && mReader.write(password, 2, 0, tid, bank, ptr, len, data);
    }

    @Override
    public boolean writeLabelToUserBank(String USER, String Password, Integer len, String TID, String Epc) {
        return writeByTid(Password, TID, 3, 0, len, USER);
    }

    @Override
    public boolean writeLabelToEPCBank(String TID, String Password, Integer len, String pcBits, String Tid, String Epc) {
        // PC word (word 1) first, then the new EPC from word 2; only the second result is returned.
        writeByTid(Password, TID, 1, 1, 1, pcBits);
        return writeByTid(Password, TID, 1, 2, len, Tid);
    }

    @Override
    public boolean writeLabelToRESERVEDBank(String Password, String TID, String Epc) {
        return writeByTid(Password, TID, 0, 2, 2, Password);
    }

    @Override
    public boolean makeWriteEPC(String EPC, String EPCAdress, String Epc) {
        // Selects the tag by its current EPC (EPC bank from bit 32) and writes the new one.
        return !SecondProcess && setUhfAccessOn()
                && mReader.write("00000000", 1, 32, EPCAdress, 1, 2, EPC.length() / 4, EPC);
    }

    @Override
    public boolean setUhfAccessOn() {
        if (!UhfAccess) {
            UhfAccess = mReader.connect();
        }
        return UhfAccess;
    }

    @Override
    public boolean setUhfAccessOff() {
        if (UhfAccess) {
            setOffLongScan();
            mReader.disconnect();
            UhfAccess = false;
        }
        return true;
    }

    @Override
    public boolean setRssi(int max, int min) {
        if (!SecondProcess) {
            MinRssi = min;
            MaxRssi = max;
            return true;
        }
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
        return setUhfAccessOn() && mReader.setPower(power);
    }

    @Override
    public int getPowerdBM() {
        return setUhfAccessOn() ? mReader.getPower() : 0;
    }

    @Override
    public Tag getFullTag(String access_password, String EPC) {
        // As in ChainwayC72Manager: this reader gives no full tag.
        return null;
    }
}
