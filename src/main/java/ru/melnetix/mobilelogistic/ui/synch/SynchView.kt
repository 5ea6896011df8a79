/*
 * Runs a step-by-step sync of the local SQLite database with a server from a Conductor screen, and
 * shows its progress. doSync first checks the configured host with a raw socket. It then starts a
 * chain in which each on...Success handler moves the progress bar and issues the next presenter
 * request: license check, optional upload of the current database, update check, polling for
 * server-side creation, download into a temp file and replacement of the live database. State the
 * chain needs lives in fields set in onAttach (termCode, pathDatabaseTemp, pref) and in the "MAIN"
 * preferences. Coroutines for polling and upload run under job, which onDestroy cancels.
 */
package ru.melnetix.mobilelogistic.ui.synch

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaScannerConnection
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.OnClick

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.Socket
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.sql.Timestamp
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.io.appendText
import kotlin.io.copyTo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import ru.melnetix.data.common.AES
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger
import ru.melnetix.domain.netmodel.GetCreationProgressModel
import ru.melnetix.domain.netmodel.RetrieveLicenseKey
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.main.MainView

/**
 * onAttach must run before any sync step, because it sets termCode and pathDatabaseTemp, which
 * later steps read without checks.
 */
class SynchView() : BaseView(), SynchContract.View {

    @BindView(R.id.progressBar_sync)
    lateinit var progressBarSync: ProgressBar

    @BindView(R.id.synchScrollView)
    lateinit var synchScrollView: ScrollView

    @BindView(R.id.synchUIDValue)
    lateinit var synchUIDValue: TextView

    @BindView(R.id.synchIPValue)
    lateinit var synchIPValue: TextView

    @BindView(R.id.synchPortValue)
    lateinit var synchPortValue: TextView

    @BindView(R.id.synchPositionValue)
    lateinit var synchPositionValue: TextView

    @BindView(R.id.fab_sync)
    lateinit var fabSync: Button

    lateinit var pref: SharedPreferences

    /**
     * License first-day value copied from the key in checkLicense; it is written to the log and,
     * when the key cannot be decoded, it is used to measure the 30-day limit.
     */
    private var ticks: Long = 0
    private lateinit var termCode: String

    /**
     * Remaining license-key retries. doSync sets it to 3, so onGetLicenseKeyError retries at most
     * three times (3→2→1→0) before showing the connection error, which makes four requests in all.
     */
    var getLicenseCount: Int = 0
    /**
     * Full path of database_temp.s3db, set in onAttach; saveDatabase writes the download here and
     * saveDatabaseSuccess copies it over database.s3db.
     */
    var pathDatabaseTemp = ""

    @Inject
    lateinit var presenter: SynchPresenter

    /**
     * Set to termCode by checkLicense; the key's MD5 is compared with its bytes, and it is also
     * written to the log.
     */
    var uid: String = ""

    /**
     * Parent of the polling and upload coroutines; created in onAttach and cancelled in onDestroy,
     * so pending work stops with the screen.
     */
    private lateinit var job: Job
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Performs the blocking file read and HTTP upload on its IO dispatcher.
     */
    private val dataProvider = DataProvider()

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Binds the presenter to this view before asking it to load.
        presenter.start(this)
        presenter.loadSynch()

        val tm = activity!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val android_id = Settings.Secure.getString(
            activity!!.contentResolver,
            Settings.Secure.ANDROID_ID
        );
        // Example: an ANDROID_ID of 1a2b3c4d5e6f7a8b becomes 1A2B-3C4D-5E6F-7A8B. This terminal
        // code is shown on screen, sent to the server and checked against the license.
        termCode = android_id.toUpperCase().chunked(4).joinToString("-")

        job = Job()

        activity!!.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).text =
            resources?.getString(getToolbarTitleId())

        val context = view.context

        // A right swipe over the scroll view leaves for MainView, with fade transitions both ways.
        synchScrollView.setOnTouchListener(object : OnSwipeTouchCustomListener(context) {
            override fun onSwipeRight() {
                router.pushController(
                    RouterTransaction.with(MainView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler())
                )
            }
        })

        val sharedPref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)

        pref = sharedPref
        // isOnline reads the host and port from these text views. The port falls back to 7985 when
        // none is stored, while the IP falls back to empty.
        synchIPValue.text = pref.getString("IP", "")
        synchPortValue.text = pref.getString("PORT", "7985")
        synchUIDValue.text = termCode

        pathDatabaseTemp = activity!!.applicationInfo.dataDir + "/databases/" + "database_temp.s3db"
    }

    /**
     * Final step: hides the progress bar and records that the first opening is over, plus the time
     * of this sync in epoch milliseconds. uploadDbSuccess sends that time as the last update on
     * the next run. This step is also reached directly when the server says no update is needed.
     */
    override fun onWritableDatabaseSuccess() {
        progressBarSync.progress = 90
        progressBarSync.visibility = View.GONE
        synchPositionValue.text = resources?.getString(R.string.synch_success)
        val editor = pref.edit()
        editor.putBoolean("FIRST_OPENING", false)
        editor.putString("LASTUPDATE", Date().time.toString())
        editor.apply()
    }

    /**
     * Replaces database.s3db with the downloaded temp copy, overwriting it with a 1024-byte
     * buffer, then deletes the temp file. If no temp file exists (an empty download), the live
     * file is left as it is and the chain still goes on to getWritableDatabase.
     */
    private fun saveDatabaseSuccess() {
        progressBarSync.progress = 80

        val pathDatabase = activity!!.applicationInfo.dataDir + "/databases/" + "database.s3db"

        if (File(pathDatabaseTemp).exists()) {
            val pathDatabaseShm = activity!!.applicationInfo.dataDir + "/databases/" + "database.s3db-shm"
            val pathDatabaseWal = activity!!.applicationInfo.dataDir + "/databases/" + "database.s3db-wal"
            // The SQLite write-ahead log and shared-memory files belong to the old file; they are
            // removed first so they are not applied to the replacement.
            if (File(pathDatabaseShm).exists()) File(pathDatabaseShm).delete()
            if (File(pathDatabaseWal).exists()) File(pathDatabaseWal).delete()
            try {
                File(pathDatabaseTemp).copyTo(File(pathDatabase), true, 1024)
                File(pathDatabaseTemp).delete()
            } catch (e: Exception) {
                Log.d("фф", "saveDatabase error: " + e)
                progressBarSync.visibility = View.GONE
                showMessage(R.string.synch_load_error)
                return
            }
        }

        presenter.getWritableDatabase()
    }

    /**
     * Reads the whole response body byte by byte into memory and writes it to the temp path only
     * when at least one byte arrived. The body is closed on every path; on error the chain stops
     * with a message and saveDatabaseSuccess is not called.
     */
    private fun saveDatabase(responseBody: ResponseBody) {
        progressBarSync.progress = 70
        try {
            val bis = responseBody.byteStream()
            val buf = ByteArrayOutputStream()
            var result2: Int = bis.read()

            while (result2 != -1) {
                buf.write(result2.toByte().toInt())
                result2 = bis.read()
            }

            if (buf.size() > 0) {
                val targetFile = File(pathDatabaseTemp)
                FileOutputStream(targetFile).use { outStream ->
                    outStream.write(buf.toByteArray())
                }
            }
        } catch (e: Exception) {
            Log.d("фф", "saveDatabase error: " + e)
            progressBarSync.visibility = View.GONE
            showMessage(R.string.synch_load_error)
            return
        } finally {
            responseBody.close()
        }
        saveDatabaseSuccess()
    }

    override fun onRetrieveDatabaseSuccess(responseBody: ResponseBody) {
        progressBarSync.progress = 60
        synchPositionValue.text = resources?.getString(R.string.saveDatabase)
        saveDatabase(responseBody)
    }

    /**
     * Ends the sync with the load error message; no retry is made.
     */
    override fun onRetrieveDatabaseError(e: Throwable) {
        Log.d("фф", "onRetrieveDatabaseError: " + e)
        progressBarSync.visibility = View.GONE
        showMessage(R.string.synch_load_error)
    }

    /**
     * Polls once per second until the server reports created as true; any other value keeps
     * polling. The delay runs in a coroutine under job, so onDestroy stops the loop.
     */
    override fun onGetCreationProgressSuccess(getCreationProgressModel: GetCreationProgressModel) {
        progressBarSync.progress = 50
        if (getCreationProgressModel.created == true)
            presenter.retrieveDatabase()
        else GlobalScope.launch(uiDispatcher + job) {
            delay(1000)
            presenter.getCreationProgress()
        }
    }

    override fun onGetCreationProgressError() {
        Log.d("фф", "onGetCreationProgressError: ")
    }

    /**
     * If the server answered false, this waits one second on the calling thread and then asks for
     * the database again.
     */
    override fun onRequestDatabaseSuccess(exists: Boolean) {
        Log.d("фф", "onRequestDatabaseSuccess: " + exists)
        synchPositionValue.text = resources?.getString(R.string.retrieveDatabase)
        progressBarSync.progress = 40
        if (exists == true) presenter.getCreationProgress()
        else {
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                showMessage(R.string.base_loading_click_again)
            }
            presenter.requestDatabase()
        }
    }

    override fun onRequestDatabaseError(e: Throwable) {
        Log.d("фф", "onRequestDatabaseError: " + e)
    }

    /**
     * When no update is required, the download steps are skipped and the sync ends at once through
     * onWritableDatabaseSuccess.
     */
    override fun onUpdateRequiredSuccess(required: Boolean) {
        Log.d("фф", "onUpdateRequiredSuccess: " + required)
        synchPositionValue.text = resources?.getString(R.string.requestDatabase)
        progressBarSync.progress = 35
        if (required == true) presenter.requestDatabase() else onWritableDatabaseSuccess()
    }

    override fun onUpdateRequiredError(e: Throwable) {
        Log.d("фф", "onUpdateRequiredError: " + e)
    }

    /**
     * Starts the update check with the stored last update time, or "0" before the first completed
     * sync. ReleaseDatabase must hold an integer string, since it is parsed with toInt.
     */
    private fun uploadDbSuccess() {
        synchPositionValue.text = resources?.getString(R.string.updateRequired)
        val lastMovingTime = if (pref.contains("LASTUPDATE")) {
            pref.getString("LASTUPDATE", "")
        } else "0"

        val releaseDatabase = pref.getString("ReleaseDatabase", "")

        presenter.updateRequired(lastMovingTime!!, releaseDatabase!!.toInt())
    }

    /**
     * Sends the current database.s3db to the server. loadData switches to IO while the rest runs
     * on the main thread, so it can touch the views. A false result stops the chain with an error
     * dialog instead of going on to the update check.
     */
    private fun uploadDatabase(): Job {
        return GlobalScope.launch(uiDispatcher + job) {
            progressBarSync.progress = 30
            pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
            val module = "MobileLogistic"
            val fileFull = activity!!.applicationInfo.dataDir + "/databases/database.s3db"
            val ip = pref.getString("IP", "")
            val port = pref.getString("PORT", "")
            val url = "http://$ip:$port"
            val isUploadDb: Boolean = dataProvider.loadData(termCode, module, fileFull, url)
            if (isUploadDb) {
                uploadDbSuccess()
            } else {
                progressBarSync.visibility = View.GONE
                val builder = AlertDialog.Builder(activity!!)
                builder.setTitle(R.string.error).setMessage(
                    R.string.error_uploading_database_server
                )
                builder.setPositiveButton(R.string.ok, null)
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }
    }

    /**
     * The upload happens only when the server reports documents available; otherwise the chain
     * goes straight to the update check.
     */
    override fun onAvailabilityDocumentsSuccess(available: Boolean) {
        progressBarSync.progress = 25
        synchPositionValue.text = resources?.getString(R.string.uploadDatabase)

        if (available == true) uploadDatabase()
        else uploadDbSuccess()
    }

    override fun onGetSystemParametersSuccess() {
        progressBarSync.progress = 15
        synchPositionValue.text = resources?.getString(R.string.getCurrentDateTime)
        presenter.availabilityDocuments()
    }

    override fun onGetSystemParametersError(e: Throwable) {
        Log.d("фф", "onGetSystemParametersError: " + e)
    }

    override fun onGetCurrentDateTimeSuccess(dateTime: String) {
        progressBarSync.progress = 20
        synchPositionValue.text = resources?.getString(R.string.availabilityDocuments)
        presenter.getSystemParameters()
    }

    override fun onGetCurrentDateTimeError(e: Throwable) {
        Log.d("фф", "onGetCurrentDateTimeError: " + e)
    }

    /**
     * The chain continues only if the key passes checkLicense; otherwise an expiry dialog is shown
     * and no further request is made.
     */
    override fun onGetLicenseKeySuccess(retrieveLicenseKey: RetrieveLicenseKey) {
        progressBarSync.progress = 10
        if (checkLicense(retrieveLicenseKey)) {
            synchPositionValue.text = resources?.getString(R.string.getSystemParameters)
            presenter.getCurrentDateTime()
        } else {
            val builder = AlertDialog.Builder(activity!!)
            builder.setTitle(R.string.error).setMessage(R.string.lic_end)
            builder.setPositiveButton(R.string.ok, null)
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    /**
     * Each failure is logged. While retries remain, the key is requested again and the counter
     * drops by one each time.
     */
    override fun onGetLicenseKeyError(e: Throwable) {
        Logger.addLogs(Exception(e), activity!!.applicationContext, Constants.logPath)
        if (getLicenseCount > 0) {
            getLicenseCount--
            presenter.getLicenseKey()
        } else {
            progressBarSync.visibility = View.GONE
            val builder = AlertDialog.Builder(activity!!)
            builder.setTitle(R.string.error).setMessage(R.string.server_connect_error)
            builder.setPositiveButton(R.string.ok, null)
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }

    /**
     * A false result only logs; nothing further is requested.
     */
    override fun onGetConnectSuccess(connected: Boolean) {
        if (connected) {
            progressBarSync.progress = 5
            synchPositionValue.text = resources?.getString(R.string.getLicenseKey)
            presenter.getLicenseKey()
        } else {
            Log.d("фф", "onGetConnectError: ")
        }
    }

    override fun onGetConnectError(e: Throwable) {
        Log.d("фф", "onGetConnectError: " + e)
        Logger.addLogs(Exception(e), activity!!.applicationContext, Constants.logPath)
        progressBarSync.visibility = View.GONE
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(R.string.error).setMessage(R.string.server_connect_error)
        builder.setPositiveButton(R.string.ok, null)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun onSaveTerminalCodeSuccess() {
        progressBarSync.progress = 5
        presenter.getConnect()
        synchPositionValue.text = resources?.getString(R.string.getConnect)
    }

    /**
     * Entry point of the sync. Without a stored IP, only a dialog is shown. Otherwise the retry
     * budget is reset and the socket check runs before saveTerminalCode starts the chain. When the
     * host cannot be reached, a message is shown on screen instead.
     */
    @OnClick(R.id.fab_sync)
    fun doSync() {
        pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)

        if (pref.contains("IP") == false) {
            val builder = AlertDialog.Builder(activity!!)
            builder.setTitle(R.string.error).setMessage(R.string.server_address_not_configured)
            builder.setPositiveButton(R.string.ok, null)
            val dialog: AlertDialog = builder.create()
            dialog.show()
        } else {
            getLicenseCount = 3
            synchPositionValue.text = resources?.getString(R.string.start_synchronization)
            progressBarSync.visibility = View.VISIBLE
            GlobalScope.launch(Dispatchers.Main) {
                if (isOnline() == true)
                    presenter.saveTerminalCode()
                else synchPositionValue.text = "Проверьте связь с сервером. " +
                        "Возможно соединение не стабильно."
            }
        }
    }


    /**
     * Opens a TCP socket to the IP and port shown on screen, with a 5000 ms timeout, and reports
     * whether it connected; the socket is closed again at once. An IOException means false. The
     * work runs in a separate coroutine and is awaited, so the caller on the main thread suspends
     * rather than blocks.
     */
    suspend fun isOnline(): Boolean {
        return GlobalScope.async {
            var connected = false
            var socket: Socket = Socket()
            try {
                val hostname: String = synchIPValue.text.toString()
                val port: Int = synchPortValue.text.toString().toInt()
                val SockAddress = InetSocketAddress(hostname, port)
                socket.connect(SockAddress, 5000)
                if (socket.isConnected) {
                    connected = true
                    socket.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return@async connected
        }.await()
    }

    override fun onLoadSynchError(throwable: Throwable) {
        showMessage(R.string.synch_load_error)
    }

    override fun getLayoutId(): Int {
        return R.layout.synch_view
    }

    override fun getToolbarTitleId(): Int {
        return R.string.synch_screen_title
    }

    override fun injectDependencies() {
        DaggerSynchComponent.builder()
            .appComponent(LogisticApp.component)
            .synchModule(SynchModule())
            .build()
            .inject(this)
    }

    /**
     * Appends a block of lines (date, app version, uid, ticks, masked key) to
     * Logs_MobileLogistic.txt under Constants.logPath/Logs, each line ended with a carriage
     * return. The folder and file are created when needed, and the media scan makes both visible
     * to other apps. Any write error ends the method silently. For a regKey of ABCD1234, the key
     * line reads ****1234: the last four characters are left-padded with '*' back to the full
     * length.
     */
    private fun addLogs(lkey: RetrieveLicenseKey) {
        val dir = File(Constants.logPath + "/Logs")
        var success = true
        if (!dir.exists()) {
            success = dir.mkdir()
        }
        MediaScannerConnection.scanFile(applicationContext, arrayOf(dir.toString()), null, null)
        if (success) {
            val file = File(dir, "Logs_" + "MobileLogistic" + ".txt")
            if (!file.exists()) {
                success = file.createNewFile()
            }
            file.setExecutable(true)
            file.setReadable(true)
            file.setWritable(true)
            val versionName =
                applicationContext!!.packageManager.getPackageInfo(applicationContext!!.packageName, 0).versionName
            MediaScannerConnection.scanFile(applicationContext, arrayOf(file.toString()), null, null)
            if (success) {
                try {
                    file.appendText(" Date: " + Date())
                    file.appendText("\r")
                    file.appendText(" Version App : " + versionName)
                    file.appendText("\r")
                    file.appendText(" Uid Device: " + uid)
                    file.appendText("\r")
                    file.appendText(" First Day: " + ticks)
                    file.appendText("\r")
                    // Only the tail of the key is written so the log does not expose it
                    file.appendText(" Registration key: " + lkey.regKey.takeLast(4).padStart(lkey.regKey.length, '*'))
                    file.appendText("\r")
                    file.appendText("\r")
                } catch (e: Exception) {
                    return
                }
            }
        }
    }

    /**
     * Decodes the hex registration key, decrypts it, and checks both that it was issued for this
     * device and that it has not expired; true lets the sync go on.
     */
    private fun checkLicense(lkey: RetrieveLicenseKey): Boolean {
        var validityar = ByteArray(2)
        var duretionar = ByteArray(4)
        var crationtar = ByteArray(4)
        // uid and ticks are set before addLogs so that the log shows the values this check uses.
        uid = termCode
        ticks = lkey.firstDay
        addLogs(lkey)
        var chars = lkey.regKey
        var bytes = ByteArray(chars.length / 2)
        // Each pair of hex characters becomes one byte; for example, "0aff" gives [10, -1].
        for (i in 0 until chars.length step 2) {
            bytes[i / 2] = chars.substring(i, i + 2).toInt(16).toByte()
        }
        var aes: AES = AES();
        try {
            val decryptedData = aes.decrypt1(bytes);
            // The byte at index 33 is the XOR mask. It is read before the loop, so the loop can
            // change that index without affecting the other bytes. Every byte except the last is
            // unmasked.
            val key = decryptedData[33]
            for (i in 0..decryptedData.size - 2) {
                decryptedData[i] = (decryptedData[i].toInt() xor key.toInt()).toByte()
            }

            // Key layout: 4..20 MD5 of the device id, 0..4 creation day, 24..28 expiration day,
            // 28..30 validity in days; days are counted from 1900
            var md5hash = ByteArray(16)
            decryptedData.copyInto(md5hash, 0, 4, 20)
            val hardid = uid.toByteArray()
            val md5 = MessageDigest.getInstance("MD5")
            val hardmd5 = md5.digest(hardid)
            // Device check: the MD5 of the terminal code must equal bytes 4..20 exactly.
            if (!arrayCompare(md5hash, hardmd5)) return false
            decryptedData.copyInto(validityar, 0, 28, 30)
            val validityb = ByteBuffer.wrap(validityar).order(ByteOrder.LITTLE_ENDIAN)
            // The hex round trip returns the same signed value read little-endian from bytes
            // 28..30; for example, bytes 0x2D and 0x01 give 301.
            val hex = validityb.short.toString(16)
            val validity: Short = hex.toShort(16)
            decryptedData.copyInto(duretionar, 0, 24, 28)
            val duretionb = ByteBuffer.wrap(duretionar).order(ByteOrder.LITTLE_ENDIAN)
            val hex2 = duretionb.int.toString(16)
            val duretion = hex2.toInt(16)
            decryptedData.copyInto(crationtar, 0, 0, 4)
            val creationb = ByteBuffer.wrap(crationtar).order(ByteOrder.LITTLE_ENDIAN)
            val hex3 = creationb.int.toString(16)
            val creation = hex3.toInt(16)
            // When both validity and duration are zero, the key has no time limit.
            if (validity == 0.toShort() && duretion == 0) return true
            var months = 70
            // Day counts are added to a base of Timestamp(0) moved back 70 calendar years. For
            // example, a duretion of 45000 adds 45000 days to that base, and the key fails once
            // the current time is past the result.
            var stamp = Timestamp(0)
            var calendar = Calendar.getInstance()
            var currentdate = calendar.time
            calendar.time = stamp
            calendar.add(Calendar.YEAR, -months)
            calendar.add(Calendar.DATE, duretion)
            var durationdate = calendar.time
            // Duration only: the key is valid through the duration date.
            if (duretion > 0 && validity == 0.toShort()) {
                if (currentdate.compareTo(durationdate) > 0) return false
                return true
            }
            calendar = Calendar.getInstance()
            currentdate = calendar.time
            calendar.time = stamp
            calendar.add(Calendar.YEAR, -months)
            calendar.add(Calendar.DATE, creation)
            calendar.add(Calendar.DATE, validity.toInt())
            var expirationdate = calendar.time
            // Creation day set and no duration: the key is valid through creation plus validity
            // days; for example, creation 45000 and validity 30 give 45030 days after the base.
            if (creation > 0 && duretion == 0) {
                if (currentdate.compareTo(expirationdate) > 0) return false
                return true
            }

            // Both limits set: the earlier of the two dates applies. Any combination not matched
            // above, such as a negative validity, falls through to true.
            if (validity > 0 && duretion > 0) {
                val minexpardhir = least(expirationdate, durationdate)
                if (currentdate.compareTo(minexpardhir) > 0) return false
                return true
            }
        } catch (e: Exception) {
            // Any exception while decoding, such as decrypted data shorter than 34 bytes, lands
            // here. ticks minus the fixed offset, divided by 10000, is taken as epoch
            // milliseconds. The check fails only if that moment is more than 30 whole days ago.
            val timespan = (ticks - 621355968000000000) / 10000
            val diffdates =
                TimeUnit.DAYS.convert(Date().time - timespan, TimeUnit.MILLISECONDS)
            if (diffdates > 30) return false
        }
        return true
    }

    /**
     * Compares byte by byte; arrays of different length are never equal.
     */
    private fun arrayCompare(source: ByteArray, dest: ByteArray): Boolean {
        if (source.size != dest.size) return false
        for (i in 0..source.size - 1) {
            if (source[i] != dest[i]) return false
        }
        return true
    }

    /**
     * Returns the earlier date, preferring b on a tie and the non-null date when one is null; for
     * example, 1 May and 3 May give 1 May.
     */
    private fun least(a: Date?, b: Date?): Date? {
        if (a == null || b != null && !a.before(b)) return b
        return a
    }

    /**
     * Cancels the coroutines started under job, such as the creation polling.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.job.cancel()
    }

    /**
     * Runs the database upload off the main thread; because the dispatcher is a constructor
     * parameter, another one can be supplied.
     */
    class DataProvider(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

        /**
         * Reads the whole file into a buffer sized from its length and posts it to UploadDatabase,
         * with the terminal code and module in the query. Returns true only when the server
         * answers 200 and its body is exactly "true". A non-200 reply leaves the connection null,
         * so the !! throws and the exception is caught as false.
         */
        public suspend fun loadData(
            termCode: String, module: String, fileFull: String, url: String
        ): Boolean {
            return withContext(dispatcher) {
                try {
                    val file = File(fileFull)
                    val buffer = ByteArray(file.length().toInt())
                    if (!file.exists()) {
                        val ra = RandomAccessFile(file, "r")
                        ra.read(buffer)
                    } else {
                        BufferedInputStream(FileInputStream(file)).use { buf ->
                            buf.read(buffer, 0, buffer.size)
                        }
                    }
                    val fullIp = "$url/UploadDatabase?termCode=$termCode&module=$module"
                    val httpURLConnection = makeConnectionSendFile(fullIp, buffer)
                    getAnswerFromServer(httpURLConnection!!)
                } catch (e: Exception) {
                    false
                }
            }
        }

        /**
         * Reads the full response and compares it to "true" exactly, so surrounding whitespace or
         * other text counts as false. The connection is disconnected in every case.
         */
        private fun getAnswerFromServer(connection: HttpURLConnection): Boolean {
            try {
                val bis = BufferedInputStream(connection.inputStream)
                val buf = ByteArrayOutputStream()
                var result2 = bis.read()

                while (result2 != -1) {
                    buf.write(result2.toByte().toInt())
                    result2 = bis.read()
                }
                val result = buf.toString()
                return result == "true"
            } catch (ex: IOException) {
                return false
            } finally {
                connection.disconnect()
            }
        }

        /**
         * Posts the bytes as the request body with a 3000 ms connect timeout and returns the
         * connection only for status 200. Bad URLs, protocol and I/O errors, and other statuses
         * all yield null.
         */
        private fun makeConnectionSendFile(fullIp: String, fileInByte: ByteArray): HttpURLConnection? {
            var connection: HttpURLConnection? = null
            try {
                val url = URL(fullIp)
                val conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.usingProxy()
                conn.addRequestProperty("Accept", "*/*")
                conn.connectTimeout = 3000
                conn.doOutput = true
                conn.doInput = true
                conn.outputStream.use { it.write(fileInByte, 0, fileInByte.size) }
                if (conn.responseCode == 200)
                    connection = conn
            } catch (e: MalformedURLException) {
            } catch (e: ProtocolException) {
            } catch (e: IOException) {
            }
            return connection
        }
    }

}
