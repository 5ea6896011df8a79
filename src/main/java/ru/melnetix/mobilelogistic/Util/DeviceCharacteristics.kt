package ru.melnetix.mobilelogistic.Util

import android.os.Build
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar

class DeviceCharacteristics {
    companion object {


        fun setMinMaxPower(rsb: CrystalSeekbar) {

            // установим значения по умолчанию
			rsb.minValue = 0.toFloat()
			rsb.maxValue = 100.toFloat()


            // Exact, case-sensitive match, unlike the substring check in DetectDeviceModule.
            when (Build.MODEL) {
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
                TerminalModel.senterModelD2.value,
                TerminalModel.senterModelD2CustomT.value,
                TerminalModel.senterModelD2CustomPDA.value -> {
					rsb.minValue = 0.toFloat()
					rsb.maxValue = 32.toFloat()
                }
                TerminalModel.senterModelF.value -> {
                }

                // The upper limit here is 270, below the 300 in Constants.maxPower.
                TerminalModel.zebraMC3300R.value -> {
					rsb.minValue = 0.toFloat()
					rsb.maxValue = 270.toFloat()
                }

            }

        }



    }
}
