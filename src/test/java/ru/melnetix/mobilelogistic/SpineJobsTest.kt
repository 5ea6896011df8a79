/*
 * Covers the app's spine: splash, login, main menu and synchronisation. Each test starts the app
 * through AppDriver in a temporary folder. Preferences such as CHECK, USER, PASS, PORT and
 * LASTUPDATE are written or read directly to steer or verify the splash and the synchronisation.
 * One test also runs a BackOfficeServer on a loopback port and inspects the database it receives.
 * The currency cache in Constants and the default locale are reset around each test, because both
 * outlive it.
 */
package ru.melnetix.mobilelogistic

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.ui.login.LoginView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.settings.SettingschangeView
import ru.melnetix.mobilelogistic.ui.synch.SynchView
import ru.melnetix.stubserver.BackOfficeServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Paths
import java.util.Locale

/** Splash, login, main menu, synchronisation. */
@RunWith(RobolectricTestRunner::class)
class SpineJobsTest {

    @get:Rule
    val work = TemporaryFolder()
    private lateinit var app: AppDriver
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        app = AppDriver(work)
        // Cleared so the main menu test sees only the currencies its own login caches.
        Constants.glCurrencies = null
    }

    @After
    fun tearDown() {
        app.stop()
        Locale.setDefault(locale)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun splashAppliesTheSavedLanguageAndOpensTheRememberedMainMenu() {
        app.start().screen(LoginView::class.java)
        // Written after a first start, so the second start's splash finds a saved Russian language
        // and a remembered login.
        app.prefs.edit().putString("LANGUAGE", "ru").putBoolean("CHECK", true).commit()
        app.start().screen(MainView::class.java)
        assertEquals("ru", Locale.getDefault().language)
        assertTrue(app.texts().containsAll(listOf("Справочники", "Документы")))
    }

    @Test
    fun backBeforeTheStartIsDoneOrOnTheLoginScreenLeavesTheApp() {
        // With wait = 0, back is pressed before the start delays pass.
        app.start(wait = 0).activity.onBackPressed()
        assertTrue(app.activity.isFinishing)
        app.start().screen(LoginView::class.java)
        app.activity.onBackPressed()
        // The login screen finishes the activity only after some delay, so 1.5 s are let pass
        // before checking.
        app.idle(1500)
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun loginChecksNameAndPasswordAndRemembersTheUser() {
        app.start().screen(LoginView::class.java)
        // With both fields empty, the name is checked first.
        app.synchronise().login("", "")
        assertEquals("Enter the user name", toast())
        app.type(R.id.name, "admin")
        app.tap(R.id.btnSubmit)
        assertEquals("Enter the password", toast())
        app.type(R.id.pass, "wrong")
        app.tap(R.id.btnSubmit)
        assertEquals("Wrong user name or password", toast())
        app.type(R.id.pass, "admin")
        app.tap(R.id.switchRememberMe)
        app.tap(R.id.btnSubmit)
        app.screen(MainView::class.java)
        // The password is kept as the MD5 digest the login sends, not as typed.
        assertEquals(listOf("admin", "21232f297a57a5a743894a0e4a801fc3", true),
            listOf(app.prefs.getString("USER", ""), app.prefs.getString("PASS", ""), app.prefs.getBoolean("CHECK", false)))
        val header = app.activity.findViewById<NavigationView>(R.id.navView).getHeaderView(0)
        // The header shows the user's full name rather than the login name.
        assertEquals("Administrator", header.findViewById<TextView>(R.id.header_name).text.toString())
    }

    @Test
    fun mainMenuShowsSixTilesCachesCurrenciesAndOpensATile() {
        app.start().synchronise().login()
        app.screen(MainView::class.java)
        // Without "remember me" the CHECK flag is never written.
        assertFalse(app.prefs.contains("CHECK"))
        assertTrue(app.texts().containsAll(listOf("Dictionaries", "Tasks", "Documents", "Services", "Synchronisation", "Settings")))
        // Currencies are cached in Constants once the main menu has loaded.
        assertTrue(Constants.glCurrencies!!.map { it.desc }.containsAll(listOf("RUB", "USD")))
        app.tapText("Settings")
        app.screen(SettingschangeView::class.java)
    }

    @Test
    fun synchronisationInstallsTheServerDatabaseAndUploadsDocuments() {
        app.start().drawer(R.id.nav_synch)
        app.screen(SynchView::class.java)
        app.tap(R.id.fab_sync)
        // Before synchronise() sets the server address, the sync button only shows this dialog.
        assertTrue(app.dialogTexts().contains("The server address is not set"))
        ShadowDialog.getLatestDialog().dismiss()

        app.synchronise()
        val synch = app.screen(SynchView::class.java)
        // The install leaves no licence and reports that the server is unreachable, yet the
        // database and its settings are in place.
        assertEquals(0, synch.getLicenseCount)
        assertEquals("No connection to the server", ShadowAlertDialog.getLatestAlertDialog()
            .let { org.robolectric.Shadows.shadowOf(it).message.toString() })
        assertEquals("1", app.prefs.getString("ReleaseDatabase", ""))
        assertEquals("460123456", app.prefs.getString("CompanyPrefix", ""))
        assertTrue(app.texts().contains("Synchronisation finished"))
        val db = app.app.getDatabasePath("database.s3db")
        SQLiteDatabase.openDatabase(db.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            val goods = it.rawQuery("SELECT \"Desc\" FROM Goods", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
            assertTrue(goods.containsAll(listOf("Milk 1 l", "Bread")))
            // The inserted document is what the second synchronisation must upload.
            it.insert("Documents", null, ContentValues().apply { put("TypeID", 1); put("Comment", "to upload") })
        }

        // A second synchronisation uploads the database that now holds a document, with its terminal code.
        val uploads = work.newFolder()
        // Port 0 lets the system pick a free port, which server.port() reports below.
        val server = BackOfficeServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
            Paths.get("stubs/server/data.txt"), Paths.get("stubs/server/settings.properties"),
            Paths.get("src/main/res/raw/database"), uploads.toPath())
        server.start()
        try {
            // Removing LASTUPDATE makes the next synchronisation install the database again; its
            // reappearance below marks the end.
            app.prefs.edit().putString("PORT", server.port().toString()).remove("LASTUPDATE").commit()
            app.drawer(R.id.nav_synch)
            val again = app.screen(SynchView::class.java)
            app.tap(R.id.fab_sync)
            app.waitUntil("the licence refusal") { app.dialogTexts().isNotEmpty() }
            ShadowDialog.getLatestDialog().dismiss()
            // After the licence dialog is dismissed, the test calls the presenter directly to
            // carry the synchronisation on.
            again.presenter.getCurrentDateTime()
            app.waitUntil("the database installed") { app.prefs.contains("LASTUPDATE") }
        } finally {
            server.stop()
        }
        // The upload is named after the terminal code, the same code that is stored in its
        // _SystemConfig table.
        val upload = File(uploads, "uploads/0123-4567-89AB-CDEF.s3db")
        SQLiteDatabase.openDatabase(upload.path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals("to upload", it.rawQuery("SELECT Comment FROM Documents", null).use { c -> c.moveToFirst(); c.getString(0) })
            assertEquals("0123-4567-89AB-CDEF",
                it.rawQuery("SELECT Value FROM _SystemConfig WHERE ID = 'TerminalCode'", null).use { c -> c.moveToFirst(); c.getString(0) })
        }
    }

    @Test
    fun splashWithoutRememberedLoginOpensLoginAndLoginWithoutDatabaseRefuses() {
        app.start().screen(LoginView::class.java)
        app.prefs.edit().putBoolean("CHECK", false).commit()
        app.start().screen(LoginView::class.java)
        app.type(R.id.name, "admin")
        app.type(R.id.pass, "admin")
        app.tap(R.id.btnSubmit)
        // Here CHECK is false, and the same credentials that work after a synchronisation are
        // refused.
        assertEquals("Wrong user name or password", toast())
        app.screen(LoginView::class.java)
    }

    @Test
    fun synchronisationStopsWhenTheServerIsUnreachableOrHasNothingNew() {
        app.start().synchronise()
        // Saved so the end of the next synchronisation can be seen as LASTUPDATE changing.
        val installed = app.prefs.getString("LASTUPDATE", "")
        // Nothing changed on the server since the install: no database is requested, the synchronisation ends.
        app.drawer(R.id.nav_synch)
        val synch = app.screen(SynchView::class.java)
        app.tap(R.id.fab_sync)
        app.waitUntil("the licence refusal") { app.dialogTexts().isNotEmpty() }
        ShadowDialog.getLatestDialog().dismiss()
        synch.presenter.getCurrentDateTime()
        app.waitUntil("the synchronisation's end") { app.prefs.getString("LASTUPDATE", "") != installed }
        assertEquals(app.app.getString(R.string.synch_success), synch.synchPositionValue.text.toString())
        // A finished synchronisation shows the success text and hides the progress bar.
        assertEquals(View.GONE, synch.progressBarSync.visibility)

        // A server that does not answer on its port: the user is told to check the connection.
        val closed = java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // The socket is closed at once by use, so nothing listens on that port and the connection
        // is refused.
        app.prefs.edit().putString("PORT", closed.toString()).commit()
        app.drawer(R.id.nav_synch)
        val offline = app.screen(SynchView::class.java)
        app.tap(R.id.fab_sync)
        // The test expects this message in Russian even though the screens above show English
        // texts.
        app.waitUntil("the connection message") { offline.synchPositionValue.text.startsWith("Проверьте связь с сервером") }
    }
}
