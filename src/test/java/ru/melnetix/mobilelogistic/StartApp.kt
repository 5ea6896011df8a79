package ru.melnetix.mobilelogistic

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.io.FileOutputStream
import java.time.Duration

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import ru.melnetix.mobilelogistic.ui.MainActivity

/**
 * Starts the app in Robolectric as a terminal would: LogisticApp and MainActivity from the manifest, the
 * permissions granted as the user would grant them, the activity's and the splash's delays let pass. Prints
 * what the first screen shows and saves a picture of the window to target/start/<case>.png (text in
 * target/start/<case>.txt). Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /** A fresh install: no saved login, so the splash opens the login screen. */
    @Test
    fun freshInstall() {
        grantPermissions()
        report("fresh-install", launch())
    }

    /**
     * A login remembered earlier: a first start (the login screen copies the database), the preferences that
     * "remember me" stores, then the app started again: the splash opens the main menu.
     */
    @Test
    fun rememberedLogin() {
        grantPermissions()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        letDelaysPass()
        RuntimeEnvironment.getApplication().getSharedPreferences("MAIN", Context.MODE_PRIVATE).edit()
            .putString("USER", "admin")
            .putString("PASS", "21232f297a57a5a743894a0e4a801fc3")
            .putString("FIO", "Administrator")
            .putBoolean("CHECK", true)
            .commit()
        first.pause().stop().destroy()
        report("remembered-login", launch())
    }

    private fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /** 1 s before the router is attached, 1 s of splash, then the screen change. */
    private fun letDelaysPass() {
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)) }
    }

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        letDelaysPass()
        return activity
    }

    private fun report(case: String, activity: MainActivity) {
        val report = StringBuilder()
        report.append("Application: ").append(activity.application.javaClass.name).append('\n')
        report.append("Activity: ").append(activity.javaClass.name).append('\n')
        val actionBar = (activity as AppCompatActivity).supportActionBar
        val title = activity.findViewById<TextView>(R.id.tv_title)
        report.append("Toolbar: ")
            .append(if (actionBar != null && actionBar.isShowing) "shown, title \"" + title.text + "\"" else "hidden")
            .append('\n')
        report.append("Visible texts:\n")
        collectTexts(activity.window.decorView, report)

        val dir = File("target/start")
        dir.mkdirs()
        val png = File(dir, "$case.png")
        savePicture(activity.window.decorView, png)
        report.append("Picture: ").append(png.path).append('\n')
        File(dir, "$case.txt").writeText(report.toString())
        println("== $case\n$report")
    }

    private fun collectTexts(view: View, out: StringBuilder) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            if (text.isNotBlank()) {
                out.append("  ").append(text.replace('\n', ' ')).append('\n')
            } else if (view is EditText && !view.hint.isNullOrBlank()) {
                out.append("  [").append(view.hint).append("]\n")
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
        }
    }

    private fun savePicture(root: View, file: File) {
        val metrics = root.resources.displayMetrics
        if (root.width == 0 || root.height == 0) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
