/*
 * Sets the range of a CrystalSeekbar from the device model, starting from a default of 0 to 100.
 * Chainway models get 5 to 30, the PAD, PAD_T and PDA models 0 to 32, and MC33 0 to 270.
 */
package ru.melnetix.mobilelogistic.Util

import android.os.Build
import java.util.Locale
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar

class DeviceCharacteristics {
    companion object {


        fun setMinMaxPower(rsb: CrystalSeekbar) {

            // установим значения по умолчанию
			rsb.minValue = 0.toFloat()
			// These defaults stay in effect for any model that no branch below changes.
			rsb.maxValue = 100.toFloat()


            // Chainway is matched by substring, as in DetectDeviceModule; other models by exact, case-sensitive match.
            when (if (Build.MODEL.toUpperCase(Locale.ROOT).contains(TerminalModel.chainwayC72.value)) TerminalModel.chainwayC72.value else Build.MODEL) {
                TerminalModel.chainwayC72.value -> {
					rsb.minValue = 5.toFloat()
					rsb.maxValue = 30.toFloat()
                }

                TerminalModel.senterModelA.value -> {
                }
                TerminalModel.senterModelB.value -> {
                }
                TerminalModel.senterModelC.value -> {
                }
                TerminalModel.senterModelD1.value -> {
                }
                // Three model strings share this branch, since Kotlin's when takes the first
                // branch with any matching value.
                TerminalModel.senterModelD2.value,
                TerminalModel.senterModelD2CustomT.value,
                TerminalModel.senterModelD2CustomPDA.value -> {
					rsb.minValue = 0.toFloat()
					rsb.maxValue = 32.toFloat()
                }
                TerminalModel.senterModelF.value -> {
                }

                // This 270 ceiling is separate from the 300 maxPower that DetectDeviceModule
                // writes to Constants for the same model.
                TerminalModel.zebraMC3300R.value -> {
					rsb.minValue = 0.toFloat()
					rsb.maxValue = 270.toFloat()
                }

            }

        }



    }
}
