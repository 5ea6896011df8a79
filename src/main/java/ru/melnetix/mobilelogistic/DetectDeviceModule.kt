/*
 * Chooses the RFID reader and barcode scanner classes for the running device from its model
 * string. For RFID it also writes the matching power limits into the shared Constants. Both
 * methods test the same conditions in the same order, so a device always gets its reader and
 * scanner from one vendor. Since provideRfidAccess overwrites Constants on every call, the limits
 * in force are those of the last call.
 */
package ru.melnetix.mobilelogistic

import android.content.Context
import android.os.Build
import java.util.Locale
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.barcode.BarcodeChainwayC72
import ru.melnetix.data.barcode.BarcodeZebraMC3300R
import ru.melnetix.data.common.Constants
import ru.melnetix.data.rfid.ChainwayC72Manager
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.data.rfid.Zebra.ZebraMC3330RManager
import ru.melnetix.mobilelogistic.Util.TerminalModel

object DetectDeviceModule {
    /**
     * Read from Build.MODEL when the object is first used; being a var, it can be reassigned
     * before the provide calls to steer which branch is taken.
     */
    var model: String = Build.MODEL


    /**
     * C72 matches on a case-insensitive substring, but MC33 must equal the model exactly. Any
     * other model falls back to the Chainway reader with the Chainway power limits.
     */
    fun provideRfidAccess(ct: Context?): RfidAccess {
        if (model.toUpperCase(Locale.ROOT).contains(TerminalModel.chainwayC72.value)) {
            Constants.minPower = 5
            Constants.maxPower = 30
            Constants.minPowerRecord = 10
            Constants.maxPowerRecord = 30
            return ChainwayC72Manager(ct)
        } else if (model == TerminalModel.zebraMC3300R.value) {
            Constants.minPower = 0
            Constants.maxPower = 300
            Constants.minPowerRecord = 120
            Constants.maxPowerRecord = 300
            return ZebraMC3330RManager(ct)
        }
        Constants.minPower = 5
        Constants.maxPower = 30
        Constants.minPowerRecord = 10
        Constants.maxPowerRecord = 30
        return ChainwayC72Manager(ct)
    }


    fun provideBarcodeAccess(ct: Context?): BarcodeAccess {
        // Chainway is tested first, so a model string containing both C72 and equal to MC33 cannot
        // occur in the Zebra branch.
        if (model.toUpperCase(Locale.ROOT).contains(TerminalModel.chainwayC72.value))
            return BarcodeChainwayC72(ct)
        else if (model == TerminalModel.zebraMC3300R.value)
            return BarcodeZebraMC3300R(ct)
        return  BarcodeChainwayC72(ct)
    }
}
