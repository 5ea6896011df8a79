package ru.melnetix.mobilelogistic.ui.settings

import android.content.Context
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bluelinelabs.conductor.Controller

import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.R

/**
 * Licence tab: the data the licence is asked for (SynchRepositoryImpl's ConnectModel): the
 * terminal code, formed from ANDROID_ID as the synchronisation forms it, the module and the user.
 */
class SettingsPage2 : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.settings_page2, container, false)

        val pref = view.context.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        val androidId = Settings.Secure.getString(view.context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

        view.findViewById<TextView>(R.id.settingsTerminalCodeValue).text = androidId.toUpperCase().chunked(4).joinToString("-")
        view.findViewById<TextView>(R.id.settingsModuleValue).text = Constants.MODULEVALUE
        view.findViewById<TextView>(R.id.settingsUserValue).text = pref.getString("USER", "")
        return view
    }
}
