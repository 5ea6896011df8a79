/*
 * A Conductor controller for a settings screen. It fills the server address and port fields and
 * two switches from the "MAIN" preferences, and binds two seek bars to the power values held in
 * Constants. The address and port are written only when the activity's save button is pressed. The
 * reminder switch writes its preference at once, and the seek bars update the Constants fields
 * directly on every change.
 */
package ru.melnetix.mobilelogistic.ui.settings

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import com.bluelinelabs.conductor.Controller

import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.R

class SettingsPage1 : Controller() {
    lateinit var pref: SharedPreferences
    lateinit var settingsServerAddressValue: EditText
    lateinit var settingsServerPortValue: EditText
    private lateinit var settingsPowerRow: LinearLayout
    private lateinit var settingsShtrihCodeValue: Switch
    private lateinit var settingsReminderShowValue: Switch
    private lateinit var settingsPowerCodeMin: SeekBar
    private lateinit var PowerTitleMin: TextView
    private lateinit var settingsPowerCodeMax: SeekBar
    private lateinit var PowerTitleMax: TextView
    private var btnSave: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {

        val view = inflater.inflate(R.layout.settings_page1, container, false)

        // The save button is looked up in the hosting activity's layout, not in the inflated view,
        // so this needs an attached activity that contains that button, or the !! throws.
        btnSave = activity!!.findViewById<View>(R.id.btn_save) as? Button
        btnSave!!.setOnClickListener { onButtonSave() }

        pref = view.context!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)

        settingsServerAddressValue = view.findViewById(R.id.settingsServerAddressValue)
        settingsServerAddressValue.clearFocus()
        // The stored address is shown only when it is non-empty; a missing or empty IP leaves the
        // field with its layout text.
        if (pref.getString("IP", "") != "") {
            settingsServerAddressValue.setText(pref.getString("IP", "..."))
        }

        settingsServerPortValue = view.findViewById(R.id.settingsServerPortValue)
        // Port 7985 is shown first and is replaced only by a non-empty stored PORT.
        settingsServerPortValue.setText("7985")
        if (pref.getString("PORT", "") != "") {
            settingsServerPortValue.setText(pref.getString("PORT", "7985"))
        }

        settingsPowerRow = view.findViewById(R.id.settingsPowerRow)
        settingsShtrihCodeValue = view.findViewById(R.id.settingsShtrihCodeValue)
        // This single editor is captured by the reminder switch listener below and reused on every
        // toggle.
        val editor = pref.edit()
        // When the stored flag is true, the switch starts checked and the power row is hidden.
        if (pref.getBoolean("USESHTRIHCODE", false)) {
            settingsShtrihCodeValue.isChecked = true
            settingsPowerRow.visibility = View.GONE
        }

        settingsReminderShowValue = view.findViewById(R.id.settingsReminderShowValue)
        if (pref.getBoolean("SHOWMAINASSETS", false)) {
            settingsReminderShowValue.isChecked = true
        }

        // Unchecking removes the key instead of writing false, so later reads fall back to their
        // false default.
        settingsReminderShowValue.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                editor.putBoolean("SHOWMAINASSETS", true)
                editor.apply()
            } else {
                editor.remove("SHOWMAINASSETS").apply()
            }
        }

        PowerTitleMin = view.findViewById(R.id.PowerTitle)
        settingsPowerCodeMin = view.findViewById(R.id.settingsPowerValue)
        // The bar covers 0 to Constants.maxPower and starts from the current
        // Constants.minPowerRecord.
        settingsPowerCodeMin.max = Constants.maxPower
        settingsPowerCodeMin.progress = Constants.minPowerRecord

        PowerTitleMin.text = settingsPowerCodeMin.progress.toString() + " dBM"


        settingsPowerCodeMin.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This runs for every progress change, including ones not made by the user, so
                // Constants.minPowerRecord always follows the bar.
                PowerTitleMin.text="$progress dBm"
                Constants.minPowerRecord = progress
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) { }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // it is not necessary shown
            }
        })

        PowerTitleMax = view.findViewById(R.id.PowerTitleMax)
        settingsPowerCodeMax = view.findViewById(R.id.settingsPowerValueMax)
        // Same range as the minimum bar, starting from Constants.maxPowerRecord.
        settingsPowerCodeMax.max = Constants.maxPower
        settingsPowerCodeMax.progress = Constants.maxPowerRecord

        PowerTitleMax.text = settingsPowerCodeMax.progress.toString() + " dBM"


        settingsPowerCodeMax.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                PowerTitleMax.text="$progress dBm"
                // Writes every change straight into Constants.maxPowerRecord.
                Constants.maxPowerRecord = progress
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) { }
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // it is not necessary shown
            }
        })
        return view
    }


    private fun onButtonSave() {
        val editor = pref.edit()
        // Both values are trimmed and stored as strings. If an empty port is saved, the next
        // onCreateView shows 7985 again because the empty value fails the non-empty check.
        editor.putString("IP", settingsServerAddressValue.text.toString().trim())
        editor.putString("PORT", settingsServerPortValue.text.toString().trim())
        editor.apply()
        Toast.makeText(activity!!, R.string.value_saved, Toast.LENGTH_SHORT).show()
        // After confirming the save, the soft keyboard is hidden through the window of whichever
        // view currently has focus.
        val inputManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Nothing to hide when no view has focus
        val currentFocus = activity!!.currentFocus ?: return
        inputManager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
