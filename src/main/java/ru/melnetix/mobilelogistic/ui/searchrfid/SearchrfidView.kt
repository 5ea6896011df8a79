/*
 * A screen for finding one RFID tag by its signal strength. Pressing the trigger key starts a long
 * reader scan and a background loop that keeps reading the reader's latest scan result, and
 * releasing the key stops both. A read counts as a match in one of two modes. With the switch on,
 * it must carry the tagID of the goods unit picked in the spinner. With the switch off, it must
 * carry the GTIN hex taken from the EPC typed by the user. Each match updates the percent bar and
 * counters and sets a beep timer that repeats faster as the signal gets stronger. The chosen goods
 * unit and the loaded list are kept in global Constants fields.
 */
package ru.melnetix.mobilelogistic.ui.searchrfid

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.media.SoundPool
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.collection.ArraySet

import butterknife.BindView

import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.EventReceiver
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.SoundManager
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.data.rfid.model.Scanhex
import ru.melnetix.data.rfid.model.Scanrssi
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

/**
 * Gets keyDown and keyUp through KeyTrigger and passes itself to the EventReceiver created in
 * onAttach.
 */
class SearchrfidView : BaseView(), SearchrfidContract.View, KeyTrigger {

    private var handler = Handler()
    /**
     * Goes up by one for each matching read and is set back to 0 by stopScan.
     */
    var countRead: Int = 0
    /**
     * Never changes in this class, so stopScan always writes its starting value into countReading.
     */
    private var count = 0
    private var powerCodeMin = 5
    var persent = 0
    private var scanrssi: MutableSet<Scanrssi> = ArraySet()
    /**
     * Holds the distinct matches of the current scan. startCounting clears it, but stopScan keeps
     * it so the last total stays on screen.
     */
    val scanhex: MutableSet<Scanhex> = ArraySet()
    @BindView(R.id.documentLoader) lateinit var loader: ImageView
    @BindView(R.id.progressBar) lateinit var progressBar: ProgressBar
    @BindView(R.id.countReading) lateinit var countReading: TextView
    @BindView(R.id.countPercent) lateinit var countPercent: TextView
    @BindView(R.id.countTagGoods) lateinit var countTagGoods: TextView
    @BindView(R.id.inventoryDarkBackground) lateinit var darkLayout: RelativeLayout
    @BindView(R.id.tagLayout) lateinit var tagLayout: LinearLayout
    @BindView(R.id.useDirectorySearchLayout) lateinit var useDirectorySearchLayout: LinearLayout
    @BindView(R.id.useMarkSearchLayout) lateinit var useMarkSearchLayout: LinearLayout
    @BindView(R.id.searchableSpinner) lateinit var searchableSpinner: SearchableSpinner
    @BindView(R.id.directorySearchSwitch) lateinit var directorySearchSwitch: Switch
    @BindView(R.id.markSearchEditText) lateinit var markSearchEditText: EditText
    @BindView(R.id.tagId) lateinit var tagIdEditText: EditText
    @Inject
    lateinit var presenter: SearchrfidPresenter
    lateinit var pref: SharedPreferences
    private var spinnerGoods: MutableList<String> = mutableListOf()
    /**
     * The sample id returned by SoundPool.load, which playSound uses.
     */
    var soundFond = 0
    private lateinit var soundPool: SoundPool
    @BindView(R.id.servicesSearchAssetsLevelTitle) lateinit var levelPowerT: TextView
    @Inject
    lateinit var rfidManager: RfidAccess
    /**
     * Timer cannot be scheduled again after cancel, so a new Timer and task are made each time the
     * beep interval changes.
     */
    lateinit var task: TimerTask
    var timer = Timer()
    /**
     * The beep period in milliseconds, chosen by setBeepInterval from the signal percent.
     */
    private var beepInterval = 1500L
    /**
     * The period of the timer now running. -1 means no timer is running, so the next match always
     * starts one.
     */
    var currentBeepInterval = -1L
    /**
     * getPersent maps -30 dBm to 100% and -75 dBm to 0%.
     */
    var minRSSI = -30.0
    var maxRSSI = -75.0
    /**
     * Posts itself again every second to restart the loader animation while a scan runs.
     */
    lateinit var runnable: Runnable
    /**
     * Holds only the delayed bar reset posted for non-matching reads, so a match can cancel it
     * without touching the animation handler.
     */
    private var handlerFlag = Handler()
    lateinit var gtinHex: String

    override fun onAttach(view: View) {
        super.onAttach(view)

        // The goods list arrives later through onLoadGoodsUnitsBcTagIdSuccess, which only stores
        // it. The spinner below is built only from whatever list Constants already holds at attach
        // time.
        presenter.start(this)
        presenter.loadGoodsUnitsBcTagId()
        pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        val toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar
        val title = toolbar.findViewById<View>(R.id.tv_title) as TextView
        title.text = resources?.getString(toolbarTitleId)

        // Marks this screen as the current one; onDetach sets it back to null.
        Constants.glWindow = "SearchrfidView"
        Constants.glBarCode

        if (Constants.glListGoodsUnitsBcTagId != null) {
            spinnerGoods.clear()
            for (i in 0 until Constants.glListGoodsUnitsBcTagId!!.size) {
                // Spinner positions match list indexes, so onItemSelected can use position to look
                // up the same goods unit. A null desc throws here.
                spinnerGoods.add(i, Constants.glListGoodsUnitsBcTagId!![i].desc!!)
            }
            val adapter = ArrayAdapter(
                activity!!, android.R.layout.simple_list_item_1,
                spinnerGoods
            )
            adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
            searchableSpinner.background = activity!!.getDrawable(R.drawable.spinner_design)

            searchableSpinner.setTitle(resources?.getString(R.string.select_goods))
            searchableSpinner.setPositiveButton(activity!!.getString(R.string.close))
            searchableSpinner.adapter = adapter
            searchableSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Sets glBarCode, which startScan checks in directory mode, and the selected
                    // unit, whose tagID searchTags compares with each read. It also clears the EPC
                    // from any earlier match.
                    Constants.glBarCode = Constants.glListGoodsUnitsBcTagId!![position].BC!!
                    Constants.glGoodsUnitsBcTagId = Constants.glListGoodsUnitsBcTagId!![position]
                    tagIdEditText.setText("")
                }
            }
        }

        // The switch is set before its listener is added, so this first value does not run the
        // listener and the layouts keep their inflated visibility.
        directorySearchSwitch.isChecked = true
        directorySearchSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                useMarkSearchLayout.visibility = View.GONE
                useDirectorySearchLayout.visibility = View.VISIBLE
                tagLayout.visibility = View.VISIBLE
            } else {
                Constants.glBarCode
                useMarkSearchLayout.visibility = View.VISIBLE
                useDirectorySearchLayout.visibility = View.GONE
                tagLayout.visibility = View.GONE
            }
            Log.d("фф", "markSearchEditText.text " + markSearchEditText.text)
        }

        //Звук для РФИД
        soundPool =  SoundPool.Builder().setMaxStreams(5).build()
        soundFond = soundPool.load(activity, R.raw.barcodebeep, 1)

        countTagGoods.text = "0"
        // Built with this view as its trigger target; onDetach unregisters it.
        Constants.eventReceiver = EventReceiver(this.activity!!, this)
    }

    override fun keyDown() {
        startScan()
    }

    override fun keyUp() {
        stopScan()
    }

    private fun startScan() {
        // In directory mode a product must be chosen. In this class glBarCode is only set by a
        // spinner selection.
        if(Constants.glBarCode == null) {
            if (directorySearchSwitch.isChecked) {
                Toast.makeText(
                    activity,
                    R.string.сhoose_product,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        // In mark mode a typed EPC is needed. Each check applies only to its own mode.
        if (markSearchEditText.text.toString() == ""){
            if (!directorySearchSwitch.isChecked) {
                Toast.makeText(
                    activity,
                    R.string.entertagid,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        darkLayout.visibility = View.VISIBLE
        // Drawable.start is called again every second, so an animation that has stopped starts
        // over.
        runnable = object : Runnable {
            override fun run() {
                val drawable: Drawable = loader!!.drawable
                if (drawable is Animatable) drawable.start()
                handler.postDelayed(this, 1000L)
            }
        }
        handler.postDelayed(runnable, 0) //добавляет задачу в очередь
        startCounting()
    }
    /**
     * Maps RSSI linearly to a percent as (rssi + 75) / 45 * 100 and limits it to 0..100. For
     * example, -52.5 gives 22.5 / 45 = 50, and -20 gives 122, which becomes 100.
     */
    fun getPersent(rssi :Double) :Int {
        var res = ((rssi+(-1)*maxRSSI) / ((-1)*maxRSSI+minRSSI) * 100).roundToInt()
        if (res >100){
            res = 100
        }
        if (res < 0 ){
            res = 0
        }
        return res
    }

    /**
     * A stronger signal gives a shorter period: 0–20 gives 1500 ms, 50 gives 700 ms, and 81–100
     * gives 100 ms. A value above 100 matches no band and leaves the previous period in place.
     */
    fun setBeepInterval(power: Long)
    {
        if (power <= 20) beepInterval = 1500
        if (21 <= power && 40 >= power) beepInterval = 1100
        if (41 <= power && 60 >= power) beepInterval = 700
        if (61 <= power && 80 >= power) beepInterval = 400
        if (81 <= power && 100 >= power) beepInterval = 100
    }

    fun playSound() {
        val volume = 1f
        soundPool.play(soundFond, volume, volume, 1, 0, 1f)
    }

    /**
     * Runs on the IO dispatcher until readerWork turns false. Each pass reads the reader's current
     * scanrssiModel again, with no pause between passes.
     */
    private suspend fun searchTags() {
        while (rfidManager.readerWork) {
            val scanrssi = rfidManager.scanrssiModel
            if (scanrssi != null) {
                // Mark mode needs a non-empty gtinHex equal to the GTIN hex taken from the typed
                // EPC. Directory mode needs the selected unit's tagID to equal the read's gtinHex.
                if (((scanrssi.gtinHex != "") && (rfidManager.getGtinHexFromEpc(markSearchEditText.text.toString()) == scanrssi.gtinHex) && (!directorySearchSwitch.isChecked)) ||
                    ((Constants.glGoodsUnitsBcTagId != null) && (Constants.glGoodsUnitsBcTagId!!.tagID != null) && (Constants.glGoodsUnitsBcTagId!!.tagID!! == scanrssi.gtinHex) && (directorySearchSwitch.isChecked)))
                {
                    // The view updates run on the main thread. The loop waits here until they
                    // finish before it reads again.
                    withContext(Dispatchers.Main) {
                        if (directorySearchSwitch.isChecked) {
                            tagIdEditText.setText(scanrssi.epc)
                            tagLayout.visibility = View.VISIBLE
                        } else {
                            tagIdEditText.setText("")
                        }
                        persent = getPersent(scanrssi.rssi!!)
                        progressBar.progress = persent
                        countPercent.text = persent.toString() + " %"

                        // This is a set, so countTagGoods shows distinct Scanhex entries while
                        // countRead grows on every match. The EPC tells tags apart: the reader
                        // gives no TID outside EPC+TID mode.
                        scanhex.add(Scanhex(scanrssi.gtinHex, scanrssi.tid, scanrssi.epc))
                        countTagGoods.text = scanhex.size.toString()
                        countRead++
                        countReading.text = countRead.toString()

                        setBeepInterval(persent.toLong())

                        // The timer is only rebuilt when the period changes, so steady matches do
                        // not keep restarting the beep. The readerWork check stops a match that
                        // lands after the stop from starting the beep again.
                        if(currentBeepInterval != beepInterval && rfidManager.readerWork) {
                            timer.cancel()
                            timer = Timer()
                            task = object : TimerTask() {
                                override fun run() {
                                    SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
                                }
                            }
                            timer.schedule(task, 0, beepInterval)
                            currentBeepInterval = beepInterval
                        }
                        // A match cancels every reset queued by earlier non-matching reads.
                        handlerFlag.removeCallbacksAndMessages(null)
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        // Each non-match queues its own reset for 1 s later. The reset clears the
                        // bar, stops the beep and sets currentBeepInterval to -1, so the next
                        // match builds a new timer.
                        handlerFlag.postDelayed(object : Runnable {
                            override fun run() {
                                progressBar.progress = 0
                                countPercent.text = 0.toString() + " %"
                                timer.cancel()
                                timer.purge()
                                currentBeepInterval = -1

                            }
                        }, 1000) //добавляет задачу в очередь
                    }
                }
            }
        }
    }

    /**
     * Clears the display and sets, then turns on long scan and starts the loop in GlobalScope. If
     * the reader is already working, it only shows an error, and the overlay and animation from
     * startScan stay on.
     */
    private fun startCounting() {
        progressBar.progress = 0
        countPercent.text = 0.toString() + " %"
        countReading.text = 0.toString()
        scanhex.clear()
        scanrssi.clear()
        if(!rfidManager.readerWork) {
            rfidManager.setOnLongScan()
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    searchTags()
                } catch (e: Exception) {
                    // Any exception ends the search loop; only a generic toast is shown.
                    withContext(Dispatchers.Main) { Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show() }
                }
            }
        }else{
            Toast.makeText(activity, R.string.error_rfid_reader, Toast.LENGTH_LONG).show()
        }
    }
    private fun stopWork()
    {
        rfidManager.setOffLongScan()
    }

    /**
     * Turns the reader off first, which ends the searchTags loop, then stops the beep timer and
     * hides the overlay.
     */
    private fun stopScan() {
        stopWork()
        currentBeepInterval = -1
        progressBar.progress = 0
        countPercent.text = 0.toString() + " %"
        countRead = 0
        countTagGoods.text = "0"
        timer.cancel()
        timer.purge()
        darkLayout.visibility = View.GONE
        try {
            handlerFlag.removeCallbacksAndMessages(null)
            timer.cancel()
            timer.purge()
            val drawable: Drawable = loader!!.drawable
            if (drawable is Animatable) drawable.stop()
            // The removeCallbacksAndMessages(null) call right after this drops everything queued
            // on handler, including the runnable just posted, so the loader restart loop ends.
            handler.postDelayed(runnable, 0) //добавляет задачу в очередь
            handler.removeCallbacksAndMessages(null)
            handler.removeMessages(0)
        } catch (ignored: Exception) {
        }
        // The distinct-tag total stays visible after the scan, while countReading shows count.
        countTagGoods.text = scanhex.size.toString()
        countReading.text = count.toString()
    }

    override fun onLoadGoodsUnitsBcTagIdSuccess(goodsUnitsBcTagId: List<GoodsUnitsBcTagId>) {
        // Only stores the list. The spinner is filled from it the next time onAttach runs.
        Constants.glListGoodsUnitsBcTagId = goodsUnitsBcTagId
    }

    override fun onLoadSearchrfidError(throwable: Throwable) {
        showMessage(R.string.searchrfid_load_error)
    }

    override fun getLayoutId() = R.layout.searchrfid_view

    override fun getToolbarTitleId() = R.string.searchrfid_screen_title

    override fun injectDependencies() {
        DaggerSearchrfidComponent.builder()
            .appComponent(LogisticApp.component)
            .searchrfidModule(SearchrfidModule())
            .build()
            .inject(this)
    }

    /**
     * Unregisters the key receiver and clears the global screen markers before stopping the
     * reader, timer and handlers. soundPool is released last, so playSound cannot be used after
     * this.
     */
    override fun onDetach(view: View) {
        Constants.eventReceiver.unregisterButtonClick()
        Constants.glWindow = null
        Constants.keyManager = null
        rfidManager.setOffLongScan()
        stopWork()
        timer.cancel()
        timer.purge()
        currentBeepInterval = -1
        handler.removeCallbacksAndMessages(null)
        handlerFlag.removeCallbacksAndMessages(null)
        soundPool.release()
        super.onDetach(view)
    }

    override fun onDestroyView(view: View) {
        // Turns long scan off here as well, so the reader does not keep scanning after the view is
        // destroyed.
        stopWork()
        super.onDestroyView(view)
    }
}
