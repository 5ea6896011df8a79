/*
 * Lets the user switch the app's language, then restarts the app to apply it. The chosen short
 * code is kept in the "MAIN" preferences under LANGUAGE. On view creation, the spinner preselects
 * the matching row, or the first row when nothing is saved. Display names come from languageList
 * and codes from languageListShort, matched by position, so both arrays must stay in the same
 * order. Picking a row sets the default locale and resource configuration, saves the code with
 * LANGUAGECHANGED set to true, schedules MainActivity to start shortly after, and ends the
 * process.
 */
package ru.melnetix.mobilelogistic.ui.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import com.bluelinelabs.conductor.Controller

import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.ui.MainActivity

import java.util.Locale

class SettingsPage4 : Controller(){



    lateinit var settingsLanguageValue: Spinner
    lateinit var pref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view=inflater.inflate(R.layout.settings_page4,container,false)

        pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        editor = pref.edit()

        val listOfLang= resources!!.getStringArray(R.array.languageListShort)

        settingsLanguageValue = view.findViewById(R.id.settingsLanguageValue)

        // Create an ArrayAdapter using the string array and a custom spinner layout.
        val langAdapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
                view.context,
                R.array.languageList,
                R.layout.spinner_item
        )

        // Specify the layout to use when the list of choices appears.
        langAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)

        settingsLanguageValue.adapter = langAdapter

        settingsLanguageValue.setSelected(false)

        if (pref.getString("LANGUAGE", "") != ""){
            // The saved value is a short code, so its index in listOfLang gives the row to select.
            settingsLanguageValue.setSelection(listOfLang.indexOf(pref.getString("LANGUAGE", "")))
        }else{
            // With no saved language, the first row is selected.
            settingsLanguageValue.setSelection(0, true)
        }

        // Attach the listener after the initial selection so it isn't triggered by it
        settingsLanguageValue.post {
            settingsLanguageValue.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {

                    // Built from the short code alone, so the locale carries a language and no
                    // country.
                    val newLang = Locale(listOfLang[position])
                    Locale.setDefault(newLang)
                    val resources: Resources = view!!.context.getResources()
                    val config: Configuration = resources.getConfiguration()
                    val conf = Configuration(config)
                    conf.setLocale(newLang)
                    resources.updateConfiguration(conf, resources.getDisplayMetrics())

                    view.context.createConfigurationContext(conf)

                    editor.putString("LANGUAGE", listOfLang[position])
                    editor.putBoolean("LANGUAGECHANGED", true)
                    editor.apply()
                    // Schedule a restart of the app so the new locale takes effect
                    val mStartActivity = Intent(view.context, MainActivity::class.java)
                    // Request code for the pending intent. FLAG_CANCEL_CURRENT drops any earlier
                    // one with the same code before creating this one.
                    val mPendingIntentId: Int = 123456
                    val mPendingIntent: PendingIntent = PendingIntent.getActivity(
                        view.context,
                        mPendingIntentId,
                        mStartActivity,
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    val mgr = view.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // RTC alarm set to wall-clock time 100 ms from now. It does not wake a
                    // sleeping device.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
                    // Ends the process so that the alarm's launch of MainActivity starts a fresh
                    // one.
                    System.exit(0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        return view
    }

}
