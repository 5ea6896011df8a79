package ru.melnetix.mobilelogistic

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.ui.MainActivity
import ru.melnetix.mobilelogistic.ui.synch.SynchView
import ru.melnetix.stubserver.BackOfficeServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Paths
import java.time.Duration

/**
 * Drives the app from its start as a user of the terminal would: MainActivity from the manifest, taps, typed text,
 * the trigger key through the terminal's key broadcast, tags and barcodes through the device stand-ins, and the
 * database from the server stand-in (stubs/server) by synchronisation.
 */
class AppDriver(private val work: TemporaryFolder) {

    val app = RuntimeEnvironment.getApplication()
    val prefs: SharedPreferences get() = app.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
    lateinit var activity: MainActivity
    private var server: BackOfficeServer? = null
    private val tagFile = File(work.root, "tags.txt")
    private val barcodeFile = File(work.root, "barcodes.txt")

    /** Starts the app with the permissions granted and lets the activity's and the splash's delays pass. */
    fun start(wait: Long = 2500): AppDriver {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Constants.logPath = work.root.path
        tagFile.writeText("")
        barcodeFile.writeText("")
        System.setProperty("standin.tags", tagFile.path)
        System.setProperty("standin.barcodes", barcodeFile.path)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE, Manifest.permission.READ_PHONE_STATE)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(wait)
        return this
    }

    fun stop() {
        server?.stop()
        System.clearProperty("standin.tags")
        System.clearProperty("standin.barcodes")
    }

    /** Runs the main looper for the given time in steps, letting background work (Rx, coroutines) finish. */
    fun idle(ms: Long = 0) {
        var left = ms
        do {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
            left -= 100
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (up to 20 s) for a condition that background work makes true. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(100)
        }
    }

    val router: Router get() = Conductor.attachRouter(activity, activity.findViewById(R.id.main_container), null)

    /** The screen on top of the router. */
    val screen: Controller get() = router.backstack.last().controller()

    @Suppress("UNCHECKED_CAST")
    fun <T : Controller> screen(type: Class<T>): T {
        waitUntil("screen ${type.simpleName}") { type.isInstance(screen) && screen.view != null }
        return screen as T
    }

    /** Texts of the visible text views of the window (and of a shown dialog). */
    fun texts(root: View = activity.window.decorView): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        return if (dialog.isShowing) texts(dialog.window!!.decorView) else emptyList()
    }

    /** Taps the first visible view showing this text (or whose parent row holds it). */
    fun tapText(text: String) {
        val view = find(activity.window.decorView) { it is TextView && it.text.toString() == text }
            ?: error("no visible \"$text\" in ${texts()}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle(300)
    }

    fun tap(id: Int) {
        val view = find(activity.window.decorView) { it.id == id } ?: error("no visible view ${app.resources.getResourceName(id)}")
        view.performClick()
        idle(300)
    }

    fun <T : View> view(id: Int): T = find(activity.window.decorView) { it.id == id } as T?
        ?: error("no visible view ${app.resources.getResourceName(id)}")

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    private fun find(v: View, test: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /** A drawer item as the user picks it. */
    fun drawer(itemId: Int) {
        val nav = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView)
        activity.onNavigationItemSelected(nav.menu.findItem(itemId))
        idle(500)
    }

    /** The terminal's trigger key, as its key broadcast delivers it. */
    fun trigger(down: Boolean) {
        val action = if (down) KeyEvent.ACTION_DOWN else KeyEvent.ACTION_UP
        app.sendBroadcast(Intent("com.rscja.android.KEY_DOWN".takeIf { down } ?: "com.rscja.android.KEY_UP")
            .putExtra("android.intent.extra.KEY_EVENT", KeyEvent(action, 139)))
        idle(200)
    }

    /** Holds the trigger while the reader sees these tags (lines "EPC TID [RSSI]"), then lets it go. */
    fun scanTags(vararg tags: String, holdMs: Long = 1500) {
        tagFile.writeText(tags.joinToString("\n"))
        trigger(true)
        // The reader reads on its own thread in real time, so the trigger is held that long in real time too.
        val end = System.currentTimeMillis() + holdMs
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        } while (System.currentTimeMillis() < end)
        trigger(false)
        idle(500)
    }

    /** Queues barcodes for the scanner and pulls the trigger once for each. */
    fun scanBarcodes(vararg codes: String) {
        for (code in codes) {
            barcodeFile.writeText(code)
            trigger(true)
            idle(300)
            trigger(false)
            idle(300)
        }
    }

    /**
     * Synchronises with the server stand-in: the address set on the settings page, the terminal code stored,
     * the connection and the licence asked (refused here: the error dialog shows), then the steps behind the
     * licence driven as the app runs them after a granted licence, until the server's database is installed.
     */
    fun synchronise(): AppDriver {
        val s = BackOfficeServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
            Paths.get("stubs/server/data.txt"), Paths.get("stubs/server/settings.properties"),
            Paths.get("src/main/res/raw/database"), work.newFolder().toPath())
        s.start()
        server = s
        prefs.edit().putString("IP", "127.0.0.1").putString("PORT", s.port().toString()).commit()
        drawer(R.id.nav_synch)
        val synch = screen(SynchView::class.java)
        tap(R.id.fab_sync)
        waitUntil("the licence refusal") { dialogTexts().isNotEmpty() }
        ShadowDialog.getLatestDialog().dismiss()
        synch.presenter.getCurrentDateTime()
        waitUntil("the database installed") { prefs.contains("LASTUPDATE") }
        return this
    }

    /** Logs in on the login screen (the splash opens it while no login is remembered). */
    fun login(user: String = "admin", password: String = "admin", remember: Boolean = false): AppDriver {
        drawer(R.id.nav_changeuser)
        idle(1500)
        type(R.id.name, user)
        type(R.id.pass, password)
        if (remember) tap(R.id.switchRememberMe)
        tap(R.id.btnSubmit)
        idle(500)
        return this
    }
}
