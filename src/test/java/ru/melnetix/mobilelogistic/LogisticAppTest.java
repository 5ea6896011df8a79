/*
 * Checks under Robolectric which RFID reader and barcode scanner the application object sets up
 * for the device model. The first test uses the application built from the manifest with the model
 * as it stands. The second sets the shadow model to MC33, hands it to DetectDeviceModule and
 * reruns onCreate on the same instance. It then checks the Zebra classes and the four power limits
 * in Constants, and restores the saved model in finally.
 */
package ru.melnetix.mobilelogistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import ru.melnetix.data.barcode.BarcodeChainwayC72;
import ru.melnetix.data.barcode.BarcodeZebraMC3300R;
import ru.melnetix.data.common.Constants;
import ru.melnetix.data.rfid.ChainwayC72Manager;
import ru.melnetix.data.rfid.Zebra.ZebraMC3330RManager;

@RunWith(RobolectricTestRunner.class)
public class LogisticAppTest {

    @Test
    public void appFromManifestStartsWithChainwayDevices() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LogisticApp);
        assertTrue(LogisticApp.Companion.getRfidReader() instanceof ChainwayC72Manager);
        assertTrue(LogisticApp.Companion.getBarcodeScanner() instanceof BarcodeChainwayC72);
        assertNotNull(LogisticApp.Companion.getComponent());
    }

    @Test
    public void mc33GetsZebraDevicesAndZebraPowerLimits() {
        // The model is read first so finally can put it back, because DetectDeviceModule is a
        // singleton shared by every test in the JVM.
        String model = DetectDeviceModule.INSTANCE.getModel();
        ShadowBuild.setModel("MC33");
        // Build.MODEL now returns "MC33" through ShadowBuild, and that value is what the module
        // holds when onCreate runs again.
        DetectDeviceModule.INSTANCE.setModel(Build.MODEL);
        try {
            // Rerunning onCreate on the existing application has it choose reader, scanner and
            // limits anew for the new model.
            LogisticApp.Companion.getInstance().onCreate();
            assertTrue(LogisticApp.Companion.getRfidReader() instanceof ZebraMC3330RManager);
            assertTrue(LogisticApp.Companion.getBarcodeScanner() instanceof BarcodeZebraMC3300R);
            Constants.Companion c = Constants.Companion;
            // The order is min power, max power, min record power, max record power.
            assertEquals(Arrays.asList(0, 300, 120, 300),
                    Arrays.asList(c.getMinPower(), c.getMaxPower(), c.getMinPowerRecord(), c.getMaxPowerRecord()));
        } finally {
            DetectDeviceModule.INSTANCE.setModel(model);
        }
    }
}
