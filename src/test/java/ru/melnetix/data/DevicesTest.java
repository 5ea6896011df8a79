/*
 * Tests the terminal's RFID reader and barcode scanner, both taken from LogisticApp's companion,
 * by feeding them input from files. The feed method writes the tags or barcodes into a temporary
 * file and points a system property at that file. Each reader test switches on EPC-and-TID mode
 * and the long scan before it reads tags with getScanhexModel. tearDown stops the shared reader's
 * long scan and clears both properties, so the next test starts with an idle reader and no queued
 * input. Barcodes reach the callback only after the decoder's AsyncTask has run and the main
 * looper has been idled.
 */
package ru.melnetix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.rscja.deviceapi.UHFProtocolParseUSB;

import ru.melnetix.data.barcode.BarcodeAccess;
import ru.melnetix.data.barcode.BarcodeCallback;
import ru.melnetix.data.rfid.RfidAccess;
import ru.melnetix.data.rfid.model.Scanhex;
import ru.melnetix.mobilelogistic.LogisticApp;

/** The default terminal's reader and scanner (LogisticApp's), on a tag field and a barcode queue given as files. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    // SGTIN-96, filter 1, partition 5: company prefix 4601234 (24 bits), item reference (20 bits), serial
    static final String EPC1 = "303518D648377540000003E9", GTIN1 = "54635920DDD5";
    static final String EPC2 = "303518D6480C0E400000004D", GTIN2 = "546359203039";
    static final String NEW_EPC = "303518D6480C0E4000000063";
    static final String GIAI = "341518D64800000000067932";
    /**
     * Three distinct TIDs keep each tag line unique, so a write filtered by TID2 can be shown to
     * leave the TID1 line alone.
     */
    static final String TID1 = "E2801160200074CF085909AD", TID2 = "E2801160200074CF085909AE", TID3 = "E2801160200074CF085909AF";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * This is the one app-wide reader shared by every test in the class, so its long scan must be
     * stopped between tests.
     */
    private final RfidAccess reader = LogisticApp.Companion.getRfidReader();

    /**
     * Writes one tag or barcode per line to a fresh temporary file and points the named system
     * property at its path. The file is returned so that a test can read back what the reader
     * wrote into it.
     */
    private File feed(String property, String... lines) throws Exception {
        File file = dir.newFile();
        Files.write(file.toPath(), Arrays.asList(lines));
        System.setProperty(property, file.getPath());
        return file;
    }

    @After
    public void tearDown() {
        // Stopping the long scan first means a test that fails mid-scan does not leave the shared
        // reader running into the next test.
        reader.setOffLongScan();
        System.clearProperty("standin.tags");
        System.clearProperty("standin.barcodes");
    }

    @Test
    public void longScanGivesScanhexModelsWithGtinHex() throws Exception {
        // Tag lines are "EPC TID RSSI", and the RSSI may be whole or fractional. The third tag's
        // EPC is the GIAI value, which yields an empty GTIN hex.
        feed("standin.tags", EPC1 + " " + TID1 + " -41", EPC2 + " " + TID2 + " -52.5", GIAI + " " + TID3 + " -60");
        reader.setEPCAndTidMode(true);
        reader.setOnLongScan();
        // Three successive calls return the three tags in file order, each as a Scanhex of GTIN
        // hex, TID and EPC.
        assertEquals(Arrays.asList(new Scanhex(GTIN1, TID1, EPC1), new Scanhex(GTIN2, TID2, EPC2), new Scanhex("", TID3, GIAI)),
                Arrays.asList(reader.getScanhexModel(), reader.getScanhexModel(), reader.getScanhexModel()));
    }

    @Test
    public void tidFilteredWriteChangesThatTagOnlyAndIsRefusedDuringLongScan() throws Exception {
        // These lines carry EPC and TID with no RSSI. The returned file is read back at the end to
        // check the write.
        File field = feed("standin.tags", EPC1 + " " + TID1, EPC2 + " " + TID2);
        reader.setEPCAndTidMode(true);
        reader.setOnLongScan();
        // While the long scan is on, the write is refused with false, so the scan has to be
        // stopped before writing.
        assertFalse(reader.writeLabelToEPCBank(TID2, "00000000", 6, "3000", NEW_EPC, EPC2));
        reader.setOffLongScan();
        assertTrue(reader.writeLabelToEPCBank(TID2, "00000000", 6, "3000", NEW_EPC, EPC2));
        reader.setOnLongScan();
        assertEquals(Arrays.asList(EPC1, NEW_EPC), Arrays.asList(reader.getScanhexModel().getEpc(), reader.getScanhexModel().getEpc()));
        // The field file is rewritten in place: only the TID2 line gets NEW_EPC, and the TID1 line
        // is unchanged.
        assertEquals(Arrays.asList(EPC1 + " " + TID1, NEW_EPC + " " + TID2), Files.readAllLines(field.toPath()));
    }

    @Test
    public void usbFrameTheDriverCannotDecodeGivesNoTags() {
        // The stand-in driver decodes no frame, as the native call does for one it cannot read.
        assertNull(UHFProtocolParseUSB.getInstance_2().parseReadTagDataEPC_TID_USER(new byte[]{0}));
    }

    @Test
    public void queuedBarcodeReachesCallback() throws Exception {
        // Two codes are queued, but a single StartScan must deliver only the first one.
        feed("standin.barcodes", "4601234567893", "4601234123455");
        List<String> codes = new ArrayList<>();
        BarcodeAccess scanner = LogisticApp.Companion.getBarcodeScanner();
        // Successes and errors go into one list, so an error would show up as an unexpected entry
        // instead of being lost.
        scanner.setCallBack(null, new BarcodeCallback() {
            public void success(String code) { codes.add(code); }
            public void error(String message) { codes.add("error " + message); }
        });
        // The decoder opens in an AsyncTask that LogisticApp started: wait until it has run.
        CountDownLatch opened = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one after another, so this countdown runs only after the
        // decoder-opening task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(opened::countDown);
        assertTrue(opened.await(5, TimeUnit.SECONDS));
        scanner.StartScan(LogisticApp.Companion.getInstance());
        // Nothing has arrived yet because the result is delivered through the main looper, which
        // has not been idled.
        assertEquals(Collections.emptyList(), codes);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("4601234567893"), codes);
    }
}
