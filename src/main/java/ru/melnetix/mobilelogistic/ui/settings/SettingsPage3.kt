/*
 * Lets the user pick the RSSI window the RFID reader uses. When the view is created, it takes the
 * app-wide reader and switches UHF access on. It then reads the reader's current maximum and
 * minimum RSSI into two labels and into the range slider's start thumbs. The slider spans -128 to
 * 128, and its thumbs stay at least 10 apart. Each later slider move rewrites the labels and sends
 * the new pair to the reader, so rfidManager must be set whenever the listener fires.
 */
package ru.melnetix.mobilelogistic.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bluelinelabs.conductor.Controller
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar

import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R

class SettingsPage3 : Controller() {

    private lateinit var rsb:CrystalRangeSeekbar
    private lateinit var minRssi: TextView
    private lateinit var maxRssi: TextView
    var rfidManager: RfidAccess? = null
    /**
     * Starts false and is set by the first listener call. It is never reset, so it gates only that
     * first call.
     */
    var firstOpen = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view=inflater.inflate(R.layout.settings_page3,container,false)

        rfidManager= LogisticApp.rfidReader

        rsb=view.findViewById(R.id.rangeSeekbar1)
        minRssi = view.findViewById(R.id.settingsMinRSSITitle)
        maxRssi = view.findViewById(R.id.settingsMaxRSSITitle)

        rfidManager!!.setUhfAccessOn()
        maxRssi.text= rfidManager!!.getMaxRssi().toString()
        minRssi.text= rfidManager!!.getMinRssi().toString()
        rsb.setMinValue(-128.toFloat())
        rsb.setMaxValue(128.toFloat())
        rsb.setGap(10.toFloat())
        // Start values are set after the bounds and gap, and apply() commits all of them together.
        rsb.setMaxStartValue(rfidManager!!.getMaxRssi().toFloat())
        rsb.setMinStartValue(rfidManager!!.getMinRssi().toFloat())
        rsb.apply()

        // The first callback fires on initial layout; only later changes are applied to the reader
        rsb.setOnRangeSeekbarChangeListener(object : OnRangeSeekbarChangeListener{

            override fun valueChanged(minValue: Number, maxValue: Number) {
                if (firstOpen){
                    this@SettingsPage3.minRssi.text = minValue.toString()
                    this@SettingsPage3.maxRssi.text = maxValue.toString()
                    rsb.setMinStartValue(minValue.toFloat())
                    rsb.setMaxStartValue(maxValue.toFloat())
                    // Arguments go maximum first, then minimum, each parsed back from the label
                    // just written. For example, thumbs at -70 and -30 call setRssi(-30, -70).
                    rfidManager!!.setRssi(this@SettingsPage3.maxRssi.text.toString().toInt(), this@SettingsPage3.minRssi.text.toString().toInt())
                }
                firstOpen = true
            }
        })




        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        rfidManager = LogisticApp.rfidReader
    }

    override fun onDetach(view: View) {
        // Cleared on detach. onAttach takes the app's reader again whenever the view is reattached.
        rfidManager = null
        super.onDetach(view)
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
    }

}
