/*
 * Robolectric tests of the navigation drawer on the main screen. setUp zeroes the reader power
 * limits in Constants, reruns LogisticApp.onCreate, then synchronises and logs in with remember
 * set, so every test starts on MainView. Each test taps drawer items and checks the screen
 * reached, preferences, dialogs, Constants or the RFID reader. Constants and
 * DetectDeviceModule.model are static, so tearDown restores the model and barcode flag after every
 * test.
 */
package ru.melnetix.mobilelogistic

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.widget.CheckBox
import androidx.drawerlayout.widget.DrawerLayout
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.ui.login.LoginView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.settings.SettingschangeView
import ru.melnetix.mobilelogistic.ui.synch.SynchView
import java.util.Calendar

/** The navigation drawer, from the main menu after a login. */
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {

    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver
    /**
     * Read when the test class is constructed, so tearDown can undo a model that asChainwayC72
     * sets globally.
     */
    private val model = DetectDeviceModule.model

    @Before
    fun setUp() {
        app = AppDriver(work)
        // The model Robolectric reports is neither C72 nor MC33: the fallback reader, with its limits set afresh.
        Constants.minPower = 0
        Constants.maxPower = 0
        (app.app as LogisticApp).onCreate()
        // The login asks to be remembered; the drawer test later asserts that changing user leaves
        // no CHECK preference.
        app.start().synchronise().login(remember = true)
        app.screen(MainView::class.java)
    }

    @After
    fun tearDown() {
        app.stop()
        DetectDeviceModule.model = model
        // The barcode test toggles this static flag, and it would otherwise leak into the next
        // test.
        Constants.useBarcode = false
    }

    companion object {
        /** The terminal the app runs on here is a Chainway C72 (its model name), as on the device. */
        fun asChainwayC72(app: AppDriver) {
            ShadowBuild.setModel("C72")
            // The fake model has to be set before it is copied here, and onCreate runs last so
            // start-up sees C72.
            DetectDeviceModule.model = Build.MODEL
            (app.app as LogisticApp).onCreate()
        }
    }

    /**
     * A getter, not a stored value, so each access looks the view up in the current activity.
     */
    private val navView get() = app.activity.findViewById<NavigationView>(R.id.navView)

    @Test
    fun drawerOpensFromTheToolbarAndGoesToEachScreen() {
        app.tap(R.id.tvBtnMenu)
        // The display draws frames while the drawer slides in.
        val frame = Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))
        val drawer = app.activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Each poll renders the whole window into the 480x800 bitmap and then returns whether the
        // drawer is open.
        app.waitUntil("the drawer open") { app.activity.window.decorView.draw(frame); drawer.isDrawerOpen(navView) }
        assertTrue(app.texts().containsAll(listOf("Administrator", "Synchronisation", "Settings")))
        app.drawer(R.id.nav_synch)
        app.screen(SynchView::class.java)
        app.drawer(R.id.nav_tools)
        app.screen(SettingschangeView::class.java)
        app.drawer(R.id.nav_home)
        app.screen(MainView::class.java)
        app.drawer(R.id.nav_changeuser)
        app.screen(LoginView::class.java)
        assertFalse(app.prefs.contains("CHECK"))
    }

    @Test
    fun powerDialogSavesThePowerAndSetsTheReader() {
        app.drawer(R.id.nav_power)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val bar = dialog.findViewById<CrystalSeekbar>(R.id.powerSeekbar)
        // The bar shows 5 to 30 here, although setUp zeroed Constants.minPower and maxPower before
        // onCreate.
        assertEquals(listOf(5, 30), listOf(bar.minValue.toInt(), bar.maxValue.toInt()))
        // Progress counts from Constants.minPower, so 12 dBm becomes 12 - minPower; the preference
        // holds 12 before OK is pressed.
        bar.progress = 12 - Constants.minPower
        assertEquals("12", app.prefs.getString("POWERPERCENT", ""))
        bar.progress = 25 - Constants.minPower
        assertTrue(app.dialogTexts().contains("25 dBm"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle(300)
        assertEquals("25", app.prefs.getString("POWERPERCENT", ""))
        // After OK and the idle, the preference and the reader both hold 25.
        assertEquals(25, LogisticApp.rfidReader.getPowerdBM())
    }

    @Test
    fun barcodeModeAboutAndExit() {
        val box = navView.menu.findItem(R.id.nav_barcode).actionView as CheckBox
        box.performClick()
        assertTrue(Constants.useBarcode)
        box.performClick()
        assertFalse(Constants.useBarcode)

        app.drawer(R.id.nav_info)
        val about = app.dialogTexts().joinToString("\n")
        // The whole about text is the failure message; it must hold the version string and the
        // current year.
        assertTrue(about, about.contains("0.1.31") && about.contains(Calendar.getInstance().get(Calendar.YEAR).toString()))
        // Dismissed so the next drawer tap is not hidden under the about dialog.
        ShadowDialog.getLatestDialog().dismiss()

        app.drawer(R.id.nav_exit)
        assertTrue(app.activity.isFinishing)
        assertTrue(shadowOf(app.activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }
}
