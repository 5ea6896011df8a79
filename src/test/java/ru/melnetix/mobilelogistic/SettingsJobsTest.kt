/*
 * Exercises the four settings pages on a first start, before any synchronisation. setUp applies
 * DrawerJobsTest.asChainwayC72 to the driver, waits for the login screen and opens settings from
 * the drawer. Pages are switched by setting the view pager's current item. The tests read the
 * results back from shared preferences, from Constants or from the RFID reader. tearDown restores
 * the device model and default locale, which are process-wide and would otherwise reach later
 * tests.
 */
package ru.melnetix.mobilelogistic

import android.app.AlarmManager
import android.os.Build
import android.widget.SeekBar
import android.widget.Spinner
import androidx.viewpager.widget.ViewPager
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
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
import org.robolectric.shadows.ShadowToast
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.ui.MainActivity
import ru.melnetix.mobilelogistic.ui.login.LoginView
import ru.melnetix.mobilelogistic.ui.settings.SettingschangeView
import java.security.Permission
import java.util.Locale

/** The settings pages, opened from the drawer on the first start (before any synchronisation). */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver
    /**
     * Captured when the test object is built, before setUp changes the device set-up, so tearDown
     * can restore it.
     */
    private val model = DetectDeviceModule.model
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        app = AppDriver(work)
        DrawerJobsTest.asChainwayC72(app)
        app.start().screen(LoginView::class.java)
        app.drawer(R.id.nav_tools)
        app.screen(SettingschangeView::class.java)
    }

    @After
    fun tearDown() {
        app.stop()
        DetectDeviceModule.model = model
        Locale.setDefault(locale)
    }

    private fun page(index: Int) {
        app.view<ViewPager>(R.id.view_pager).currentItem = index
        // Half a second lets the pager settle and lay out the new page before its views are used.
        app.idle(500)
    }

    @Test
    fun page1SavesTheServerAddressShowAssetsAndRecordPower() {
        // The surrounding spaces are trimmed before saving, as the preference check below shows.
        app.type(R.id.settingsServerAddressValue, " 127.0.0.1 ")
        app.type(R.id.settingsServerPortValue, "8085")
        app.tap(R.id.btn_save)
        assertEquals("Value saved", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("127.0.0.1", "8085"), listOf(app.prefs.getString("IP", ""), app.prefs.getString("PORT", "")))

        // On a first start this switch is on; each tap below toggles the stored flag.
        assertTrue(app.prefs.getBoolean("SHOWMAINASSETS", false))
        app.tap(R.id.settingsReminderShowValue)
        assertFalse(app.prefs.getBoolean("SHOWMAINASSETS", false))
        app.tap(R.id.settingsReminderShowValue)
        assertTrue(app.prefs.getBoolean("SHOWMAINASSETS", false))

        app.view<SeekBar>(R.id.settingsPowerValue).progress = 12
        app.view<SeekBar>(R.id.settingsPowerValueMax).progress = 27
        // Moving the seek bars updates the record power limits at once, with no save button, and
        // their labels show the values in dBm.
        assertEquals(listOf(12, 27), listOf(Constants.minPowerRecord, Constants.maxPowerRecord))
        assertTrue(app.texts().containsAll(listOf("12 dBm", "27 dBm")))
    }

    @Test
    fun page2ShowsTheLicenceDataAndPage3SetsTheReadersRssiRange() {
        page(1)
        assertTrue(app.texts().contains("0123-4567-89AB-CDEF"))
        page(2)
        val range = app.view<CrystalRangeSeekbar>(R.id.rangeSeekbar1)
        (range.getChildAt(0) as SeekBar).progress = -70 + 128
        (range.getChildAt(1) as SeekBar).progress = -30 + 128
        // Each child seek bar takes the RSSI plus 128, so progress 58 and 98 reach the reader as
        // -70 and -30.
        assertEquals(listOf(-70, -30), listOf(LogisticApp.rfidReader.getMinRssi(), LogisticApp.rfidReader.getMaxRssi()))
        assertTrue(app.texts().containsAll(listOf("-70", "-30")))
    }

    @Test
    fun page4SavesTheLanguageAndRestartsTheApp() {
        page(3)
        val exits = ArrayList<Int>()
        val before = System.getSecurityManager()
        // checkPermission allows everything, so only System.exit is intercepted; the exit is
        // recorded and turned into an exception so the test JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit $status")
            }
        })
        try {
            app.view<Spinner>(R.id.settingsLanguageValue).setSelection(1, false)
            app.idle(300)
        } catch (e: SecurityException) {
        } finally {
            // The previous security manager is put back even when the selection fails.
            System.setSecurityManager(before)
        }
        // Exactly one exit, with status 0.
        assertEquals(listOf(0), exits)
        assertEquals("en", app.prefs.getString("LANGUAGE", ""))
        // The restart comes from an alarm whose pending intent opens MainActivity.
        val alarm = shadowOf(app.app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        assertEquals(MainActivity::class.java.name, shadowOf(alarm!!.operation).savedIntent.component!!.className)
    }
}
