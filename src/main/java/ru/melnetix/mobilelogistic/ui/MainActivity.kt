/*
 * Hosts the app's screens in a Conductor router and runs the side navigation drawer and its
 * dialogs. At startup it binds views, injects the RFID access object, asks for runtime
 * permissions, and only creates the router once they are granted. Until then any drawer action
 * that needs the router is skipped, and Back falls through to the default behaviour. Drawer items
 * push screens with fade transitions, show an about dialog or an RFID power dialog, or leave the
 * app. Settings live in the "MAIN" shared preferences and in the fields of Constants.
 */
package ru.melnetix.mobilelogistic.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.google.android.material.navigation.NavigationView
import com.tbruyelle.rxpermissions2.RxPermissions

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ru.melnetix.data.common.Constants
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.settings.SettingschangeView
import ru.melnetix.mobilelogistic.ui.splash.SplashView
import ru.melnetix.mobilelogistic.ui.synch.SynchView

/**
 * The activity is its own drawer listener, so every navigation choice goes through
 * onNavigationItemSelected.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.main_container)
    lateinit var container: ViewGroup
    @BindView(R.id.nav_view_filter)
    lateinit var navviesFilter: NavigationView
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    /**
     * Assigned only inside the delayed permission callback, so code that uses it must check
     * isInitialized first.
     */
    private lateinit var router: Router

    protected lateinit var navView: NavigationView
    lateinit var pref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Supplied by the Dagger component built in onCreate, so it is usable only after the inject
     * call.
     */
    @Inject lateinit var rfidManager: RfidAccess

    private var wasPushed = false
    /**
     * Set to false each time the power dialog opens, so that the first seekbar callback is
     * ignored.
     */
    private var firstTime = false

    /**
     * Recreated from the inflated layout on every power dialog; the seekbar and the label are
     * shared with the dialog's listeners.
     */
    private lateinit var rsb: CrystalSeekbar
    private lateinit var minPower: TextView

    val mHandler: Handler = Handler()

    /**
     * Built when the activity object is created, before onCreate, so the request below can be made
     * right away.
     */
    private val rxPermissions: RxPermissions = RxPermissions(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)

        // Depends on the application-wide component, which must already exist when this activity
        // is created.
        val appComponent = DaggerMainActivComponent.builder()
                .appComponent(LogisticApp.component)
                .build()

        appComponent.inject(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The toolbar is set as the action bar for the home-as-up arrow and title handling, but it
        // is kept hidden.
        supportActionBar!!.hide()
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val upArrow: Drawable = resources.getDrawable(R.drawable.ic_arrow_back_white_24dp)
        // The back arrow drawable is tinted white before it is installed as the up indicator.
        upArrow.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)

        val layout = findViewById<DrawerLayout>(R.id.drawerLayout)
        // Both the filter drawer and the end-side drawer start locked closed, so the user cannot
        // swipe them open.
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navviesFilter)
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)

        // The callback gets one combined result: true only when every listed permission is
        // granted.
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe({ granted ->
                    if (granted) {
                        // The router is attached one second later, and the splash screen becomes
                        // the root only if no root was restored from saved state.
                        Handler().postDelayed({
                            router = Conductor.attachRouter(this, container, savedInstanceState)
                            if (!router.hasRootController()) {
                                router.setRoot(RouterTransaction.with(SplashView()))
                            }
                        }, 1000)
                    } else {
                        Toast.makeText(this@MainActivity, "App will finish in 3 seconds", Toast.LENGTH_SHORT).show()
                        // On refusal a short toast is shown, and the activity finishes three
                        // seconds later through the shared handler.
                        mHandler.postDelayed({
                            finish()
                        }, 3000)
                    }
                })

        navView = findViewById(R.id.navView)
        navView.setNavigationItemSelectedListener(this)

        pref = getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        editor = pref.edit()

        // The header shows the stored user name only when one is saved; otherwise the layout
        // default stays.
        if (pref.getString("FIO", "") != "") {
            navView.getHeaderView(0).findViewById<TextView>(R.id.header_name).text = pref.getString("FIO", "")
        }
        // Sets the default to true only on first run, so a value the user changed is kept.
        if (!pref.contains("SHOWMAINASSETS")) editor.putBoolean("SHOWMAINASSETS", true).apply()

        // Reads the fifth menu item; the first entry of its submenu must have a CheckBox as its
        // action view, or the cast fails.
        val navMenu = navView.menu.getItem(4)

        val barCodeMenuItem = navMenu.subMenu.getItem(0)
        val barcodeCheckbox = barCodeMenuItem.actionView as CheckBox
        // Toggling the checkbox updates the global barcode flag, unlocks the main drawer and
        // closes it.
        barcodeCheckbox.setOnCheckedChangeListener { _, b ->
            Constants.useBarcode = b

            findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, navView)
            //CLOSE NAVIGATION DRAWER
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(navView)


        }

        // Log files go to the app's external files directory.
        Constants.logPath = applicationContext.getExternalFilesDir(null).toString()

        // At startup the reader is put in the mode with the EPC-and-TID option turned off.
        rfidManager.setEPCAndTidMode(false)
    }

    @OnClick(R.id.tvBtnMenu)
    fun tvBtnMenu() {
        //CLICK MENU
        val layout = findViewById<DrawerLayout>(R.id.drawerLayout)
        layout.openDrawer(navView)
    }

    override fun onBackPressed() {
        try {
            // Back goes first to the router's stack; the system handles it only when there is no
            // router or nothing is left to pop.
            if (!::router.isInitialized || !router.handleBack()) {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            // If handling Back throws, the stack is popped back to the controller tagged
            // "MAINMENU".
            router.popToTag("MAINMENU")
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_changeuser -> {
                // Removing "CHECK" and then showing the splash screen again leads to a change of
                // user.
                editor.remove("CHECK")
                editor.apply()
                if (::router.isInitialized) router.pushController(RouterTransaction.with(SplashView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                //CLOSE NAVIGATION DRAWER
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(navView)
            }
            R.id.nav_home -> {
                // Each press pushes a new main screen on top of the stack; existing instances are
                // not reused.
                if (::router.isInitialized) router.pushController(RouterTransaction.with(MainView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
                //CLOSE NAVIGATION DRAWER
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(navView)
            }

            R.id.nav_info -> {
                val alertLayout = layoutInflater.inflate(R.layout.dialog_about, null)
                val alert = AlertDialog.Builder(this)
                alert.setView(alertLayout)

                val versionTitle = alertLayout.findViewById<TextView>(R.id.settingsTitle)
                // The version comes from the installed package info, and the year in the text is
                // the current calendar year.
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                val version = pInfo.versionName

                versionTitle.text = "Версия " + version + "\n\n @ Компания ООО \"Пример\" (Sample Company), " + Calendar.getInstance().get(Calendar.YEAR).toString() + ". Все права защищены."

                alert.setTitle("О программе \"Sample Mobile Logistic\"")
                alert.setPositiveButton(getResources().getString(R.string.close)) { _, _ ->

                }

                val alertDialog = alert.create()
                alertDialog.show()
            }

            R.id.nav_exit -> {
                // Opens the home screen, then finishes this activity.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(startMain)
                finish()
            }
            R.id.nav_power -> {
                val alertLayout = layoutInflater.inflate(R.layout.dialog_change_power, null)
                val alert = AlertDialog.Builder(this)
                alert.setView(alertLayout)
                firstTime = false

                // UHF access is switched on before reading the current power, so the value below
                // comes from a live reader.
                rfidManager.setUhfAccessOn()

                rsb = alertLayout.findViewById(R.id.powerSeekbar)
                rsb.setMinValue(Constants.minPower).setMaxValue(Constants.maxPower)

                minPower = alertLayout.findViewById(R.id.settingsMinPowerTitle)

                var power = rfidManager.getPowerdBM()
                // A negative reading is shown as 0, which also becomes the seekbar's start value.
                if (power < 0) {
                    power = 0
                }

                minPower.text = "$power dBm"
                // apply() fires valueChanged once with the start value; the firstTime flag makes
                // the listener skip that call.
                rsb.setMinStartValue(power.toFloat()).apply()

                // The first callback comes from applying the start value and is skipped
                rsb.setOnSeekbarChangeListener(object : OnSeekbarChangeListener {
                    override fun valueChanged(value: Number) {
                        // After the first call, each move updates the label and stores the value
                        // under "POWERPERCENT".
                        if (firstTime) {
                            minPower.text = "$value dBm"
                            editor.putString("POWERPERCENT", value.toString())
                            editor.apply()
                        }
                        firstTime = true
                    }
                })

                alert.setTitle(getString(R.string.settingsPowerTitle))
                alert.setPositiveButton(getResources().getString(R.string.save)) { _, _ ->
                    val s = minPower.text.toString()
                            .replace("dBm", "")
                    // The power is parsed back from the label text: for example "20 dBm" becomes
                    // "20 " after the unit is removed, and then 20 after trim. The value is sent
                    // to the reader only when Save is pressed.
                    rfidManager.setPowerdBM(s.trim().toInt())
                }

                val alertDialog = alert.create()
                alertDialog.show()

                //CLOSE NAVIGATION DRAWER
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(navView)
            }

            R.id.nav_synch -> {
                // The sync screen is pushed only once the router exists; the drawer closes either
                // way.
                if (::router.isInitialized) router.pushController(RouterTransaction.with(SynchView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(navView)
            }
            R.id.nav_tools -> {
                if (::router.isInitialized) router.pushController(RouterTransaction.with(SettingschangeView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(navView)
            }

            else -> {
                // Unknown items are still reported as handled, so the menu selection is consumed.
                return true
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves exactly like the Back key.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns UHF access off when the activity is destroyed, once on the main thread and once
        // more on an IO coroutine that can outlive this activity.
        rfidManager.setUhfAccessOff()

        GlobalScope.launch(Dispatchers.IO) {
            rfidManager.setUhfAccessOff()
        }

    }

    /**
     * Shows the message as a short toast on this activity.
     */
    fun showDialogAlert(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}
