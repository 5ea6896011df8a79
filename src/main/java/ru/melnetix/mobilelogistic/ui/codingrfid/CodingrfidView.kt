/*
 * Lets the user write an SGTIN-96 EPC, built from a product barcode, into a single RFID tag. The
 * barcode comes either from a product picked in a searchable spinner or, with the switch on, from
 * a hardware barcode scan matched against the cached goods list. The trigger key or the button
 * calls onBtnCodingrfid, and readTags configures the reader and starts a background read loop.
 * writeTag then combines mBarCode, companyPrefix and the tag's TID into a new EPC and writes it to
 * the EPC bank. Presenter callbacks set isGoodsUnknown and companyPrefix, and labelTid must be
 * filled before writeTag can write anything.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Animatable
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.OnClick

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import java.util.Date
import java.util.concurrent.ExecutionException

import kotlin.jvm.internal.Ref

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.melnetix.data.GS1Standart.EncodingSchemes.EncodingSchemes
import ru.melnetix.data.GS1Standart.EpcSerializer
import ru.melnetix.data.GS1Standart.GS1Standard
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.barcode.BarcodeCallback
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.EventReceiver
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.data.common.SoundManager
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.services.ServicesView

/**
 * Implements KeyTrigger, so the hardware trigger drives the screen: keyDown starts a read or scan,
 * and keyUp stops the animation and both scanners.
 */
class CodingrfidView : BaseView(), CodingrfidContract.View,
    KeyTrigger {

    @Inject
    lateinit var rfidManager: RfidAccess

    @Inject
    lateinit var barcodeScanner: BarcodeAccess

    @Inject
    lateinit var presenter: CodingrfidPresenter

    @BindView(R.id.codeLabel)
    lateinit var codeLabel: TextView

    @BindView(R.id.infoLayout)
    lateinit var infoLayout: LinearLayout

    @BindView(R.id.infoTitle)
    lateinit var infoTitle: TextView

    @BindView(R.id.codeLabelTitle)
    lateinit var codeLabelTitle: TextView

    @BindView(R.id.codeLabelWriteTitle)
    lateinit var codeLabelWriteTitle: TextView

    @BindView(R.id.servicesCancelButton)
    lateinit var servicesCancelButton: Button

    @BindView(R.id.btn_codingrfid)
    lateinit var codeButton: Button

    @BindView(R.id.cancelLayout)
    lateinit var cancelLayout: LinearLayout

    // лэйаут бар-кода
    @BindView(R.id.barcodeLayout)
    lateinit var barcodeLayout: LinearLayout

    @BindView(R.id.useBarcodeLayout)
    lateinit var useBarcodeLayout: LinearLayout

    // лэйаут для выбора нужного товара из списка
    @BindView(R.id.goodsLayout)
    lateinit var goodsLayout: LinearLayout

    @BindView(R.id.searchGoodsValue)
    lateinit var searchGoodsValue: SearchableSpinner

    @BindView(R.id.servicesUseBarCode)
    lateinit var switchBarCode: Switch // Switch для использования бар-кода

    @BindView(R.id.writedRfidLayout)
    lateinit var writedRfidLayout: LinearLayout

    @BindView(R.id.scrollView_codingrfid)
    lateinit var scrollView: ScrollView

    @BindView(R.id.servicesBarcodeValue)
    lateinit var servicesBarcodeValue: EditText // EditText для бар-кода

    var spinnerGoods: MutableList<String> = mutableListOf()
    private lateinit var darkLayout: RelativeLayout
    lateinit var loader: ImageView


    /**
     * Barcode the next tag is encoded from; null means nothing is selected yet, and
     * onBtnCodingrfid then asks the user to pick a product.
     */
    var mBarCode: String? = null
    /**
     * Keeps the spinner selection across switch toggles, so turning barcode mode off restores the
     * product the user had picked.
     */
    var mBarCodeTemp: String? = null
    internal var mGoods: GoodsUnitsBcTagId? = null
    var mTagId: String? = null

    lateinit var job: Job

    // используется handler для анимации загрузки
    private var handler: Handler = Handler()
    lateinit var runnable: Runnable

    var dialog: AlertDialog? = null

    /**
     * Holds tag reads for the current session; readTags clears it before each new loop.
     */
    var listRead = mutableListOf<String>()

    /**
     * Starts as true and is replaced by the presenter's answer for the current barcode; it decides
     * which write path writeTag takes.
     */
    private var isGoodsUnknown: Boolean = true

    /**
     * Company prefix passed to the GS1 encoder; while it is empty, neither write path writes a
     * tag.
     */
    private var companyPrefix: String = ""

    // переменные метки - tid и непосредственно EPC
    internal var labelTid: String = ""
    internal var labelEpc: String = ""

    internal var useBarCode: Boolean = false // переменная отслеживающая включение записи бар-кода

    /**
     * Not read or written anywhere in this class.
     */
    internal var count: Int = 0

    lateinit var pref: SharedPreferences


    /**
     * Starts the presenter before asking it to load goods, so the load result has a view to report
     * to.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.start(this)
        presenter.loadGoodsUnitsBcTagId()

        darkLayout = activity!!.findViewById(R.id.inventoryDarkBackground)
        loader = activity!!.findViewById(R.id.documentLoader)

        pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)

        // Marks this screen as the active window in shared global state; onDetach and onDestroy
        // reset it to null.
        Constants.glWindow = "CodingrfidView"

        val toolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        val tvTitle = toolbar.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = resources?.getString(getToolbarTitleId())

        // Swiping right opens the services screen with fade transitions.
        scrollView.setOnTouchListener(object : OnSwipeTouchCustomListener(view.context) {

            override fun onSwipeRight() {
                router.pushController(
                    RouterTransaction.with(ServicesView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler())
                )
            }

        })

        // On enables scan mode: the product spinner is hidden and the screen waits for a scanned
        // barcode. Off returns to spinner mode and reinstates mBarCodeTemp, so the earlier choice
        // is checked against the presenter again.
        switchBarCode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                useBarCode = true

                barcodeLayout.visibility = View.VISIBLE

                servicesBarcodeValue.setText("")

                codeLabelTitle.text = resources?.getString(R.string.readBarcode)
                codeButton.text = resources?.getString(R.string.scan)

                goodsLayout.visibility = View.GONE

                clearBarCode()
            } else {
                useBarCode = false

                servicesBarcodeValue.setText("")
                cancelLayout.visibility = View.GONE
                infoLayout.visibility = View.GONE
                barcodeLayout.visibility = View.GONE

                codeLabelTitle.text = resources?.getString(R.string.addTag)
                codeButton.text = resources?.getString(R.string.makeCode)
                goodsLayout.visibility = View.VISIBLE

                mBarCode = null

                if (mBarCodeTemp != null) {
                    mBarCode = mBarCodeTemp
                    servicesBarcodeValue.setText(mBarCodeTemp)
                    presenter.isGoodsUnknown(mBarCodeTemp!!)
                    infoTitle.text =
                        resources?.getString(R.string.label_will_encoded_from_directory)
                }
            }
        }

        // Sets useBarCode to true and clears the current barcode, so the next press scans again.
        servicesCancelButton.setOnClickListener {
            useBarCode = true
            clearBarCode()
        }

        // Scan errors only stop the animation, while a successful scan goes to scanBarcodeSuccess
        // for lookup.
        barcodeScanner.setCallBack(activity, object : BarcodeCallback {
            override fun error(error: String) {
                stopAnimSearch()
            }

            override fun success(barcode: String) {
                scanBarcodeSuccess(barcode)
            }

        })

        infoTitle.text = ""

        // 0 is InputType.TYPE_NULL, so the barcode field is not given a text input class.
        servicesBarcodeValue.setRawInputType(0)

        // Registers this view with an EventReceiver kept in Constants; onDetach unregisters it.
        Constants.eventReceiver = EventReceiver(activity!!, this)
    }

    override fun keyDown() {
        onBtnCodingrfid()
    }

    override fun keyUp() {
        stopAnimSearch()
        stopWork()
    }

    /**
     * The runnable reposts itself every 1000 ms, after a first 1 ms delay, and restarts the loader
     * drawable each time until stopAnimSearch clears the handler.
     */
    private fun runAnimSearch() {
        darkLayout.visibility = View.VISIBLE
        runnable = object : Runnable {
            override fun run() {
                val img = loader.drawable
                if (img is Animatable) {
                    img.start()
                }
                handler.postDelayed(runnable, 1000)
            }
        }
        handler.postDelayed(runnable, 1)
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post, including the repost queued just
     * before it. The empty catch also absorbs the exception raised when runnable has not been set
     * yet, because no animation has run.
     */
    internal fun stopAnimSearch() {
        darkLayout.visibility = View.GONE
        try {
            val img = loader.drawable
            if (img is Animatable) {
                img.stop()
            }
            handler.postDelayed(runnable, 0)
            handler.removeCallbacksAndMessages(null)
            handler.removeMessages(0)
        } catch (e: Exception) {
        }
    }

    /**
     * Looks the scanned barcode up in the cached goods list, and if several entries share the
     * barcode, the last match wins. An unknown barcode shows a warning, and the existing dialog is
     * reused so repeated scans do not stack alerts. A known barcode becomes mBarCode and is
     * checked by the presenter.
     */
    private fun scanBarcodeSuccess(barcode: String) {
        infoTitle.text = ""
        mGoods = null
        mTagId = null

        if (Constants.glListGoodsUnitsBcTagId != null) {
            for (g in Constants.glListGoodsUnitsBcTagId!!) {
                if (g.BC != null) {
                    if (g.BC == barcode) {
                        mGoods = g
                        mTagId = g.tagID
                    }
                }
            }
        }

        if (mGoods == null) {
            val builder = AlertDialog.Builder(activity!!)
            builder.setTitle(R.string.attention)
            builder.setMessage(R.string.forbidden_code_unknown_product)
            builder.setPositiveButton(R.string.ok, null)
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    stopAnimSearch()
                    return
                }
            }
            dialog = builder.create()
            dialog!!.show()
        } else {
            mBarCode = barcode
            useBarCode = false
            servicesBarcodeValue.setText(barcode)
            useBarcodeLayout.visibility = View.VISIBLE
            barcodeLayout.visibility = View.VISIBLE
            writedRfidLayout.visibility = View.GONE

            infoLayout.visibility = View.VISIBLE
            infoTitle.text = resources?.getString(R.string.exist) + " " + mGoods!!.desc
            codeLabelTitle.text = resources?.getString(R.string.addTag)
            codeButton.text = resources?.getString(R.string.makeCode)
            cancelLayout.visibility = View.VISIBLE

            presenter.isGoodsUnknown(barcode)
        }
        stopAnimSearch()
    }

    /**
     * Keeps only entries that have both a barcode and a tag id. Spinner labels such as "desc - BC"
     * are added in the same order, so a spinner position is also an index into
     * Constants.glListGoodsUnitsBcTagId. A null desc throws here.
     */
    override fun onLoadGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>) {
        spinnerGoods.clear()
        Constants.glListGoodsUnitsBcTagId = goods.filter { it.BC != null && it.tagID != null }
        for (i in 0 until Constants.glListGoodsUnitsBcTagId!!.size) {
            spinnerGoods.add(
                i,
                Constants.glListGoodsUnitsBcTagId!![i].desc!! + " - " + Constants.glListGoodsUnitsBcTagId!![i].BC
            )
        }
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            activity!!,
            android.R.layout.simple_list_item_1,
            spinnerGoods
        )


        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)

        // Применяем адаптер к элементу spinner
        searchGoodsValue.background = activity!!.getDrawable(R.drawable.spinner_design)
        searchGoodsValue.setTitle(resources?.getString(R.string.select_goods))
        searchGoodsValue.setPositiveButton(resources?.getString(R.string.close))
        searchGoodsValue.adapter = adapter
        searchGoodsValue.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                // Selecting an item fills mBarCode, mBarCodeTemp and mTagId from the same list
                // entry and asks the presenter whether the goods are unknown.
                mGoods = Constants.glListGoodsUnitsBcTagId!![position]
                val barcode = Constants.glListGoodsUnitsBcTagId!![position].BC
                if (barcode == null) {
                    mBarCodeTemp = null
                    this@CodingrfidView.clearBarCode()
                    val builder = AlertDialog.Builder(activity!!)
                    builder.setTitle(R.string.error)
                    builder.setMessage(R.string.product_does_not_barcode)
                    builder.setPositiveButton(R.string.ok, null)
                    val alert = builder.create()
                    alert.show()
                } else {
                    mBarCode = barcode
                    mBarCodeTemp = barcode
                    mTagId = Constants.glListGoodsUnitsBcTagId!![position].tagID
                    servicesBarcodeValue.setText(barcode)
                    infoTitle.text = resources?.getString(R.string.label_will_encoded_from_directory)
                    presenter.isGoodsUnknown(barcode)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // sometimes you need nothing here
            }
        }

    }

    /**
     * Returns the screen to the "read barcode" state and hides the cancel and written-tags
     * layouts; mBarCodeTemp is left untouched.
     */
    private fun clearBarCode() {
        mBarCode = null
        servicesBarcodeValue.setText("")
        infoTitle.text = ""
        codeLabelTitle.text = resources?.getString(R.string.readBarcode)
        codeButton.text = resources?.getString(R.string.scan)
        cancelLayout.visibility = View.GONE // убираем лэйаут с названеим способа кодировки

        writedRfidLayout.visibility = View.GONE // убираем лэйаут с перечнем считанных и выбранных бирок
    }

    /**
     * Besides storing the flag, this derives companyPrefix from the current barcode through
     * addZeroBeforeFourteen.
     */
    override fun onIsGoodsUnknown(result: Boolean) {
        isGoodsUnknown = result

        if (mBarCode != null) companyPrefix = addZeroBeforeFourteen(mBarCode!!)
    }

    /**
     * An empty prefix cannot be encoded, so the barcode is dropped and the user is shown which
     * barcode lacks a prefix.
     */
    override fun onGetCompanyPrefix(result: String) {
        companyPrefix = result
        if (result.isEmpty()) {
            infoTitle.text = resources?.getString(R.string.company_barcode_prefix_notset) + ": " + mBarCode!!
            servicesBarcodeValue.setText("")
            mBarCode = null
        }
    }

    /**
     * In scan mode an empty field starts the barcode scanner, whose result arrives through the
     * callback; otherwise tags are read. Any exception is logged on the main thread, and the
     * animation and scanners are stopped there.
     */
    @OnClick(R.id.btn_codingrfid)
    override fun onBtnCodingrfid() {
        try {
            runAnimSearch()
            if (switchBarCode.isChecked) {
                if (servicesBarcodeValue.text.isEmpty()) {
                    barcodeScanner.StartScan(applicationContext)
                } else readTags()
            } else {
                if (mBarCode.isNullOrEmpty()) {
                    showMessage(R.string.select_goods)
                    stopAnimSearch()
                } else {
                    readTags()
                }
            }
        } catch (e: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                Logger.addLogs(e, activity!!.applicationContext, Constants.logPath)
                stopAnimSearch()
                stopWork()
            }
        }
    }

    /**
     * Does nothing while the reader is already working, so a repeated press cannot start a second
     * loop. It switches the reader to EPC+TID mode at the minimum recording power, resets the last
     * label, and shares the TID and EPC holders and the start time with the loop.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun readTags() {
        val firstDate = Date()
        val scanTid = Ref.ObjectRef<String>()
        val scanEpc = Ref.ObjectRef<String>()
        scanTid.element = ""
        scanEpc.element = ""

        if (!rfidManager.getReaderWork()) {
            rfidManager.setEPCAndTidMode(true)
            rfidManager.setPowerdBM(Constants.minPowerRecord)
            rfidManager.setOnLongScan()
            listRead.clear()
            labelTid = ""
            labelEpc = ""

            // Reads "EPC@TID" while the reader works (it stops when the trigger is released); the
            // loop stops the scan before it writes, since the reader refuses writes during a scan.
            GlobalScope.launch(Dispatchers.IO) {
                readTagsLoop(this@CodingrfidView, scanTid, scanEpc, firstDate)
            }
        }
    }

    /**
     * UI updates are posted to Dispatchers.Main, so this can run off the main thread. Nothing is
     * written until a TID has been read. Unknown goods are written only when the
     * EncodeUnknownGoods preference is "true". For known goods, the success sound plays even if no
     * write took place because companyPrefix was empty.
     */
    @Throws(Exception::class)
    internal fun writeTag() {
        if (!labelTid.isEmpty()) {
            if (isGoodsUnknown) {
                if (pref.getString("EncodeUnknownGoods", "false")!!.toBoolean()) writeUnknownGoodsTag()
            } else {
                if (companyPrefix.isNotEmpty()) {
                    // The SGTIN-96 EPC is made unique per tag by serializing it against the tag's
                    // TID.
                    val gs1 =
                        GS1Standard.CreateGS1Standard(mBarCode, EncodingSchemes.Sgtin96, companyPrefix)
                    val writeSgtin = gs1.getEpc()
                    val newEpc =
                        EpcSerializer.SerializeByTid(writeSgtin, labelTid)
                    val pcBits: String = createPcBits(newEpc)
                    if (newEpc.isNotEmpty()) {
                        GlobalScope.launch(Dispatchers.Main) {
                            infoTitle.text = resources?.getString(R.string.recording_tag)
                        }
                        // The word count passed is the EPC hex length rounded up to even and
                        // divided by 4; for a 24-digit EPC that gives 6 words. The stored labelEpc
                        // is passed as the tag's current EPC.
                        val res = rfidManager.writeLabelToEPCBank(
                            labelTid,
                            "00000000",
                            addZeroBefore(newEpc).length / 4,
                            pcBits,
                            newEpc,
                            labelEpc
                        )
                        GlobalScope.launch(Dispatchers.Main) {
                            if (res) {
                                infoTitle.text = resources?.getString(R.string.tag_recorded_successfully)
                                codeLabel.text = newEpc
                            } else {
                                infoTitle.text = resources?.getString(R.string.error_occurred_encoding)
                            }
                        }
                    }
                }
                SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
            }
        }
        // Runs on every path, including when no TID was read, so the loader is always hidden at
        // the end.
        GlobalScope.launch(Dispatchers.Main) {
            stopAnimSearch()
        }
    }

    /**
     * Same encoding and write as the known-goods path, but without the "recording" message, the
     * codeLabel update or the sound.
     */
    @Throws(Exception::class)
    private fun writeUnknownGoodsTag() {
        if (mBarCode != null) {
            if (companyPrefix.isNotEmpty()) {
                val gs1 =
                    GS1Standard.CreateGS1Standard(mBarCode, EncodingSchemes.Sgtin96, companyPrefix)
                val writeSgtin = gs1.getEpc()
                val newEpc =
                    EpcSerializer.SerializeByTid(writeSgtin, labelTid)
                val pcBits: String = createPcBits(newEpc)
                val res = rfidManager.writeLabelToEPCBank(
                    labelTid,
                    "00000000",
                    addZeroBefore(newEpc).length / 4,
                    pcBits,
                    newEpc,
                    labelEpc
                )
                GlobalScope.launch(Dispatchers.Main) {
                    if (res) infoTitle.text =
                        resources?.getString(R.string.tag_recorded_successfully) else infoTitle.text =
                        resources?.getString(R.string.error_occurred_encoding)
                }
            }
        }
    }

    /**
     * Stops both the RFID long scan and the barcode scanner; it is called on trigger release and
     * after errors.
     */
    internal fun stopWork() {
        rfidManager.setOffLongScan()
        barcodeScanner.StopScan()
    }

    /**
     * Left-pads the barcode to 14 digits, drops the first digit and keeps the prefix length taken
     * from preferences. Example: "4601234567890" becomes "04601234567890", and the default length
     * 9 gives substring(1, 10) = "460123456". The preference must be numeric and at most 13 so
     * that the end index stays within 14.
     */
    private fun addZeroBeforeFourteen(barCode: String): String {
        var result = barCode
        while (result.length < 14) {
            result = "0$result"
        }

        val prefixLen = (pref.getString("DefaultPrefixLength", "9")!!.toInt() + 1)
        result = result.substring(1, prefixLen)

        return result
    }

    /**
     * Builds the PC word from the EPC length in 16-bit words, shifted into bits 11 and up.
     * Example: 24 hex digits give 6, and 6 shl 11 = 12288, which is "3000" in hex. The result is
     * left-padded to an even number of hex digits.
     */
    private fun createPcBits(pcbits: String): String {
        var len = pcbits.length / 4 // Length is in chunks of 4
        len = len shl 11 // PC_EPCLEN_OFS is 11 for gen2
        var strPC = Integer.toHexString(len)
        while (strPC.length % 2 != 0) {
            strPC = "0$strPC"
        }
        return strPC
    }

    /**
     * Left-pads with zeros to an even number of characters, so "abc" becomes "0abc".
     */
    private fun addZeroBefore(user: String): String {
        var result = user
        while (result.length % 2 != 0) {
            result = "0$result"
        }
        return result
    }

    override fun onLoadCodingrfidError(throwable: Throwable) {
        showMessage(R.string.codingrfid_load_error)
    }

    override fun getLayoutId(): Int = R.layout.codingrfid_view

    override fun getToolbarTitleId(): Int = R.string.codingrfid_screen_title

    override fun injectDependencies() {
        DaggerCodingrfidComponent.builder()
            .appComponent(LogisticApp.component)
            .codingrfidModule(CodingrfidModule())
            .build()
            .inject(this)
    }

    /**
     * Undoes what onAttach set up: it unregisters the key receiver, leaves EPC+TID mode, stops the
     * long scan, releases the barcode scanner and clears the shared window and key manager.
     */
    override fun onDetach(view: View) {
        Constants.eventReceiver.unregisterButtonClick()
        rfidManager.setEPCAndTidMode(false)
        Constants.glWindow = null
        Constants.keyManager = null
        rfidManager.setOffLongScan()
        barcodeScanner.destroy()
        super.onDetach(view)
    }

    /**
     * Clears the shared window and key manager again, in case the controller is destroyed without
     * a detach first.
     */
    override fun onDestroy() {
        Constants.glWindow = null
        Constants.keyManager = null
        super.onDestroy()
    }
}
