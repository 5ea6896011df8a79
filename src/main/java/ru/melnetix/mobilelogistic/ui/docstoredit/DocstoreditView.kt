/*
 * Builds and saves a goods document on a Conductor screen with an info page and a data page,
 * filling it from barcode scans or from an RFID read loop that a hardware key starts and stops. On
 * attach it copies preference flags into Constants and has the presenter load reference lists.
 * When the full goods list arrives, it loads any existing document rows and the already-scanned
 * tag list, then shows the data tab. Each scan becomes a row in goodsData, while
 * goodsDataCollapsed holds one summed row per barcode and required flag for display; the add and
 * delete paths update both. Saving writes the document, then its per-good lines, then its per-tag
 * rows, each step started from the success callback of the step before.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Animatable
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.google.android.material.tabs.TabLayout
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.barcode.BarcodeCallback
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.EventReceiver
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.data.common.SoundManager
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.data.rfid.model.Scanhex
import ru.melnetix.domain.entity.Contractors
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

/**
 * Implements KeyTrigger, so the hardware scan key arrives as keyDown and keyUp. Both act only once
 * tvSave has been made clickable by a data-tab refresh.
 */
class DocstoreditView : BaseView, DocstoreditContract.View, KeyTrigger {
    @Inject
    lateinit var presenter: DocstoreditPresenter
    @Inject
    lateinit var barcodeScanner: BarcodeAccess
    @Inject
    lateinit var rfidManager: RfidAccess

    /**
     * Adapter of the summary list on the data page; updateList receives a copy of
     * goodsDataCollapsed together with the shared selection list.
     */
    internal lateinit var docstoreditAdapterData: DocstoreditAdapterData
    /**
     * Rebuilt each time onDataItemClick opens the detail list, from the rows of one barcode and
     * required flag sorted by epc.
     */
    internal lateinit var docstoreditAdapterDataRow: DocstoreditAdapterDataRow
    /**
     * startAnim replaces this with a new Handler; stopAnim clears everything posted to whichever
     * instance is current.
     */
    internal var handler: Handler = Handler()

    private lateinit var tvSave: TextView
    internal lateinit var tvDel: TextView
    lateinit var rvData: RecyclerView
    lateinit var countData: TextView
    lateinit var countLayout: LinearLayout
    lateinit var pbLayoutData: RelativeLayout
    private var scanHex: Set<Scanhex> = ArraySet()

    /**
     * One entry per RFID tag read, or per barcode-scanned good. RFID rows carry their EPC; barcode
     * rows have an empty epc and a growing count. The IO scan loop writes it, so the scan loop,
     * the save paths and the delete paths go through rwl.
     */
    internal var goodsData: MutableSet<GoodsHexData> = ArraySet()
    /**
     * Summary of goodsData with one row per pair of BC and required flag, with counts summed. The
     * data page shows it, and the save callbacks turn its required rows into document lines. Both
     * the IO scan loop and the main thread touch it.
     */
    internal var goodsDataCollapsed: MutableSet<GoodsHexData> = Collections.synchronizedSet(ArraySet())

    lateinit var routerPagerAdapter: RouterPagerAdapter
    lateinit var pBTitle: TextView

    @BindView(R.id.documentLoader)            //поле для ссылки на картинку
    lateinit var loader: ImageView
    @BindView(R.id.inventoryDarkBackground)
    lateinit var darkLayout: RelativeLayout

    private var powerCodeMin = 5
    private var count = 0

    var foundTag = false
    /**
     * Set by the barcode or RFID match just before addSearchTag reads its prices and identifiers,
     * so the match must come before the add.
     */
    lateinit var foundGood: GoodsUnitsBcTagId
    /**
     * Set from the already-scanned list in searchTags right before addScanTag reads it.
     */
    lateinit var scanGood: DocDataGoodsTags
    /**
     * Holds the summary row being removed in the current step of delSelectedRows.
     */
    lateinit var tempGood: GoodsHexData
    /**
     * Root view from which renderPageAdapter looks up the data page widgets.
     */
    lateinit var viewData: View

    /**
     * EPC of the current RFID read, or empty for barcode scans; that empty value is how barcode
     * rows are told apart in goodsData.
     */
    var epc: String? = ""
    /**
     * Tag ID of the current RFID read. It is matched against tagID in the goods lists and stored
     * in the new rows.
     */
    var gtinScan: String? = ""

    /**
     * Selected positions, shared with the row adapters. While the summary list is active they
     * index goodsDataCollapsed; while the detail list is open they index the epc-sorted detail
     * rows.
     */
    var selectedItems = ArrayList<Int>()
    /**
     * Barcode, and with selectedRequired the required flag, of the open detail list.
     * delSelectedRowsInner uses them to rebuild the same row order the detail adapter shows.
     */
    var selectedBC: String? = ""
    private var selectedRequired: Boolean = true

    /**
     * Sum of all summary counts, recomputed in dataTabCalculate and goodsDataCollapsedRecalc and
     * shown in the count footer.
     */
    var countTotal = 0

    @BindView(R.id.detail_view_data)
    lateinit var rvDataRow: RecyclerView
    @BindView(R.id.detailLayout)
    lateinit var detailLayout: RelativeLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout
    lateinit var toolbar: Toolbar
    lateinit var tvTitle: TextView

    /**
     * Last model returned by the RFID reader; only searchTags reads and writes it.
     */
    var scan: Scanhex? = null

    /**
     * Guards goodsData. It is reentrant, so goodsDataCollapsedRecalc can take the write lock again
     * while searchTags already holds it.
     */
    private val rwl = ReentrantReadWriteLock()
    /**
     * Serializes adapter updates coming from the RFID path.
     */
    private val mutex = Mutex()

    lateinit var coroutine: Job

    lateinit var runnable: Runnable

    /**
     * Opened in onAttach under the name MAIN; it supplies the scan filter, unknown-tag and
     * rest-check flags.
     */
    lateinit var pref: SharedPreferences

    constructor() { }

    override fun onAttach(view: View) {
        super.onAttach(view)
        try {
            // Registered on every attach and unregistered in onDetach, so key events reach this
            // view only between the two.
            Constants.eventReceiver = EventReceiver(activity!!, this)

            // Setup runs only while no collapsed rows exist, so re-attaching after data was loaded
            // keeps the current list. The event receiver and the scanner callback are still set on
            // every attach.
            if (goodsDataCollapsed.isEmpty()) {
                // These toolbar views belong to the activity, so they are looked up there rather
                // than in this view.
                toolbar = activity!!.findViewById(R.id.toolbar)
                tvTitle = toolbar.findViewById(R.id.tv_title)
                tvTitle.text = resources?.getString(getToolbarTitleId())
                tvDel = toolbar.findViewById(R.id.tv_del)
                tvSave = toolbar.findViewById(R.id.tv_save)
                tvSave.visibility = View.VISIBLE
                tvSave.setOnClickListener { onSave() }
                // tvSave stays unclickable until dataTabCalculate or dataTabReCalculate enables
                // it; keyDown and keyUp test the same flag.
                tvSave.isClickable = false

                //загрузка значений
                presenter.start(this)
                (activity as Activity).let { pref = it.getSharedPreferences("MAIN", Context.MODE_PRIVATE) }
                // DocumentsFilterScan holds one comma-separated flag per document type: field 0
                // for type 1, field 1 for type 2 and field 4 for type 5. Any other type leaves
                // Constants.documentsFilterScan unchanged.
                when (Constants.glDocType) {
                    1 -> {
                        tvTitle.text = resources?.getString(R.string.purchase_invoice)
                        val defaultValue = "false"
                        val documentsFilterScanString = pref.getString("DocumentsFilterScan", defaultValue)
                        Constants.documentsFilterScan = documentsFilterScanString!!.split(",")[0].toBoolean()
                    }
                    2 -> {
                        tvTitle.text = resources?.getString(R.string.sales_invoice)
                        val defaultValue = "false"
                        // The default starts with a comma so that field 1 exists: ",false" splits
                        // into ["", "false"], and index 1 gives false.
                        val documentsFilterScanString = pref.getString("DocumentsFilterScan", ",$defaultValue")
                        Constants.documentsFilterScan = documentsFilterScanString!!.split(",")[1].toBoolean()
                    }
                    5 -> {
                        tvTitle.text = resources?.getString(R.string.return_)
                        val defaultValue = "false"
                        // Four leading commas give five fields, so index 4 reads "false" when
                        // nothing is stored.
                        val documentsFilterScanString = pref.getString("DocumentsFilterScan", ",,,,$defaultValue")
                        Constants.documentsFilterScan = documentsFilterScanString!!.split(",")[4].toBoolean()
                    }
                }
                // A missing key reads as "false"; toBoolean gives true only for "true" in any
                // letter case.
                val defaultShowUnknownOrScan = "false"
                val ShowUnknownOrScan = pref.getString("ShowUnknownGoodTags", defaultShowUnknownOrScan)
                Constants.showUnknownOrScan = ShowUnknownOrScan!!.toBoolean()
                val defaultCheckGoodRests = "false"
                val CheckGoodRests = pref.getString("CheckGoodRests", defaultCheckGoodRests)
                Constants.checkGoodRests = CheckGoodRests!!.toBoolean()

                // The reference lists load on an IO coroutine. The matching onLoad callbacks below
                // store each list in Constants, and the full goods list starts loading the
                // document itself.
                GlobalScope.launch(Dispatchers.IO) {
                    presenter.loadCurrencies()
                    presenter.loadWarehouses()
                    presenter.loadContractors()
                    presenter.loadGoodsUnitsBcTagId()
                    presenter.loadGoodsUnitsBcTagIdAll()
                }
                presenter.start(this)

                // glDocDataGoodsTags is cleared on entry. glWindow marks this screen as the active
                // one, and onDestroy sets it back to null.
                Constants.glDocDataGoodsTags = null
                Constants.glWindow = "DocstoreditView"
            }
            // Set on every attach, including re-attaches that skip the setup above, so barcode
            // results route to scanBarcodeSuccess of the attached view.
            barcodeScanner.setCallBack(activity, object : BarcodeCallback {
                override fun success(barcode: String) {
                    scanBarcodeSuccess(barcode)
                }
                override fun error(error: String) { }
            })
        } catch (ex: Exception) {
            Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
        }
    }

    override fun keyDown() {
        // Key presses that come before the lists finish loading do nothing, because tvSave is not
        // yet clickable.
        if (tvSave.isClickable) {
            startAnim()
            startScan()
        }
    }

    override fun keyUp() {
        if (tvSave.isClickable) {
            stopScan()
            stopAnim()
        }
    }

    /**
     * Adds the saved tag rows of an existing document and builds the summary from them. On
     * failure, logging is posted to the main thread.
     */
    override fun onLoadDocDataGoodsTagsSuccess(docDataGoodsTags: List<GoodsHexData>) {
        try {
            goodsData.addAll(docDataGoodsTags)
            dataTabCalculate()
        } catch (ex: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    internal fun renderPageAdapter() {
        // Page 0 is the info page and page 1 the data page. A root is set only when the router has
        // none, so an existing page is not replaced.
        routerPagerAdapter = object : RouterPagerAdapter(this@DocstoreditView) {
            override fun configureRouter(router: Router, position: Int) {
                if (!router.hasRootController()) {
                    when (position) {
                        0 -> router.setRoot(RouterTransaction.with(DocstoreditPageInfo()))
                        1 -> router.setRoot(RouterTransaction.with(DocstoreditPageData()))
                    }
                }
            }

            override fun getCount(): Int {
                return 2
            }
        }

        viewPager.adapter = routerPagerAdapter
        // Keeps both pages alive, so the data page widgets found below stay in the view tree.
        viewPager.offscreenPageLimit = 2

        tabLayout.setupWithViewPager(viewPager)

        tabLayout.getTabAt(0)!!.text = resources?.getString(R.string.info)
        tabLayout.getTabAt(1)!!.text = resources?.getString(R.string.data)
        tabLayout.isEnabled = true

        // rootView is the top of the window's view tree, so these lookups find the data page
        // widgets wherever their layout sits.
        viewData = viewPager[1].rootView
        rvData = viewData.findViewById(R.id.recycler_view_data)
        countData = viewData.findViewById(R.id.dataFragmentCount)
        countLayout = viewData.findViewById(R.id.footer)
        pbLayoutData = viewData.findViewById(R.id.pbLayoutData)
        pBTitle = viewData.findViewById(R.id.pBTitle)
        val layoutManagerData = GridLayoutManager(activity, 1)
        rvData.layoutManager = layoutManagerData
        rvDataRow.layoutManager = GridLayoutManager(activity, 1)
    }

    override fun onLoadGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>) {
        Constants.glListGoodsUnitsBcTagId = goods
    }

    /**
     * The arrival of the full goods list is what starts loading the document. An existing document
     * (glDocId > 0) loads its tag rows. A new one (glDocId 0) goes straight to dataTabCalculate
     * with an empty list, which still shows the data tab and enables saving. The already-scanned
     * list is requested in both cases.
     */
    override fun onLoadGoodsUnitsBcTagIdSuccessAll(goods: List<GoodsUnitsBcTagId>) {
        Constants.glListGoodsUnitsBcTagIdAll = goods

        GlobalScope.launch(Dispatchers.Main) {
            renderGoodsUnitsAdapter()
        }

        if (Constants.glDocId > 0) {
            presenter.loadDocDataGoodsTags(Constants.glDocId)
        }
        if (Constants.glDocId == 0) {
            dataTabCalculate()
        }
        presenter.loadAllDocDataGoodsTags(Constants.glDocId, Constants.glDocType)
    }

    override fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<DocDataGoodsTags>) {
        Constants.glListGoodsUnitsBcTagIdAlreadyScan = docDataGoodsTags
    }

    override fun onLoadCurrenciesSuccess(currencies: List<Currencies>) {
        Constants.glCurrencies = currencies
    }

    override fun onLoadWarehousesSuccess(warehouses: List<Warehouses>) {
        Constants.glWarehouses = warehouses
    }

    override fun onLoadContractorsSuccess(contractors: List<Contractors>) {
        Constants.glContractors = contractors
    }

    /**
     * Checks the data before asking for a comment: at least one required row must exist. For
     * document type 2 with the rest check on, no good may exceed its stock. Example: a summary row
     * with count 5 against a rest of 3 shows the not-enough message and stops.
     */
    override fun onSave() {
        var checked = true
        // Read under the lock because the RFID loop may be writing goodsData at the same time.
        if (rwl.read { goodsData.none { it.required == true } }) {
            viewPager.currentItem = 1
            showMessage(R.string.goods_list_empty)
            checked = false
        }

        if (Constants.checkGoodRests && Constants.glDocType == 2) {
            goodsDataCollapsed.filter { it.required == true }.forEach {
                // Compares each good's summed count with its rest in the selected source
                // warehouse; the first shortage shows a message and returns without saving.
                if (it.count > presenter.getRestCount(Constants.glSelectedSourceWarehouseId, it.BC)) {
                    messageBox(activity!!.getString(R.string.notEnoughGoods) + " (" + it.desc + ")")
                    return
                }
            }
        }

        // Saving happens only from the dialog's positive button, which passes the typed comment to
        // saveDocument.
        if (checked) {
            val inflater = activity!!.layoutInflater
            val alertLayout = inflater.inflate(R.layout.dialog_save_document, null)
            val alert = AlertDialog.Builder(activity)
            alert.setView(alertLayout)

            val commentTb: EditText = alertLayout.findViewById(R.id.comment)
            alert.setTitle(resources?.getString(R.string.enter_comment))
                .setPositiveButton(resources?.getString(R.string.save)) { _, _ ->
                    saveDocument(commentTb.text.toString())
                }
            val alertDialog = alert.create()
            alertDialog.show()
        }
    }

    /**
     * Handles a barcode from the scanner callback; codes not in searchableGoods are ignored.
     * Because barcode rows have an empty epc, repeated scans of one good raise a single row's
     * count instead of adding rows. Example: the first scan of X adds a required row and a summary
     * row, each with count 1. The second scan raises both to 2.
     */
    private fun scanBarcodeSuccess(barcode: String) {
        if (Constants.searchableGoods!!.any { it.BC == barcode }) {
            foundGood = Constants.searchableGoods!!.filter { it.BC == barcode }[0]

            epc = ""

            if (goodsData.any { it.BC == barcode && it.required == true }) {
                var proceed = true
                // With the scan filter on, a good already in the document stops taking scans once
                // its required rows sum to the first row's totalCount. Example: totalCount 3 with
                // rows 1 and 2 drops the scan, and the UI is not refreshed.
                if (Constants.documentsFilterScan) {     //если выставлено "записать only Scan"
                    val sumCount = goodsData.filter { it.BC == barcode && it.required == true }.sumBy { it.count }
                    val maxCount = goodsData.filter{it.BC == barcode && it.required!!}[0].totalCount
                    if (sumCount >= maxCount) {
                        proceed = false
                    }
                }
                if (proceed) {
                    // An earlier barcode row is recognized by its empty epc; RFID rows of the same
                    // good keep their own counts.
                    if (goodsData.any { it.BC == barcode && it.epc!!.isEmpty() && it.required == true }) {
                        goodsData.filter { it.BC == barcode && it.epc!!.isEmpty() && it.required == true }.forEach {
                            it.count += 1
                        }
                    } else {
                        addSearchTag(epc)
                    }
                } else {
                    return
                }
            } else {
                // A good not yet in the document gets a new required row with count 1.
                addSearchTag(epc)
            }

            // A required row for this barcode always exists here, because each branch above either
            // found one or added one. Its copy becomes the summary row only when none exists yet.
            val g = goodsData.first { it.BC == barcode && it.required == true }.copy()
            if (goodsDataCollapsed.any { it.required == g.required && it.BC == barcode }) {
                goodsDataCollapsed.first { it.required == g.required && it.BC == g.BC }.count += 1
            } else {
                goodsDataCollapsed.add(g)
            }

            if (goodsData.size == 0) {
                goodsDataCollapsed.clear()
            }

            // The refresh runs on the main thread and also makes tvSave clickable.
            dataTabReCalculate()
        }
    }

    private fun startScan() {
        var checked = true
        // The source warehouse, contractor and currency must all be chosen (non-zero) before
        // scanning. Otherwise the info tab is shown with a message.
        if (Constants.glSelectedSourceWarehouseId == 0 || Constants.glSelectedContractorId == 0 || Constants.glSelectedCurrencyId == 0) {
            viewPager.currentItem = 0
            val msg = activity!!.getString(R.string.check_setup)
            messageBox(msg)
            checked = false
        }

        if (checked) {
            try {
                // Scanning leaves any selection mode: picks are cleared, and the delete button and
                // the detail list are hidden.
                selectedItems.clear()
                tvSave.visibility = View.VISIBLE
                tvDel.visibility = View.GONE
                detailLayout.visibility = View.GONE

                // Constants.useBarcode picks the device: the barcode scanner, or the RFID read
                // loop.
                if (Constants.useBarcode) {
                    barcodeScanner.StartScan(applicationContext)
                } else startInventory()

            } catch (e: Exception) {
                Logger.addLogs(e, activity!!.applicationContext, Constants.logPath)
                // On failure, both the scan and the animation are stopped, so the overlay does not
                // stay up.
                stopScan()
                stopAnim()
            }
        }
    }

    /**
     * Shows the dark overlay and starts the loader drawable if it is Animatable; stopAnim hides
     * the overlay and stops the drawable.
     */
    private fun startAnim() {
        darkLayout.visibility = View.VISIBLE

        GlobalScope.launch(Dispatchers.Main) {
            try {
                handler = Handler()
                runnable = Runnable {
                    val drawable = loader.drawable
                    if (drawable is Animatable) {
                        drawable.start()
                    }
                }
                handler.postDelayed(runnable, 0)
            } catch (e: Exception) { }
        }
    }

    private fun stopAnim() {
        darkLayout.visibility = View.GONE

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val drawable = loader.drawable
                if (drawable is Animatable) {
                    (drawable as Animatable).stop()
                }
                runnable.let { handler.postDelayed(it, 0) }
                handler.removeCallbacksAndMessages(null)
                handler.removeMessages(0)
            } catch (e: Exception) { }
        }
    }

    /**
     * Uses the same Constants.useBarcode choice as startScan to stop the matching device.
     */
    private fun stopScan() {
        if (Constants.useBarcode) {
            barcodeScanner.StopScan()
        } else {
            rfidManager.setOffLongScan()
        }
    }

    /**
     * Long scan is switched on only if the reader is idle. The read loop then runs on an IO
     * coroutine until getReaderWork reports false.
     */
    private fun startInventory() {
        if (!rfidManager.getReaderWork()) {
            rfidManager.setOnLongScan()
        }

        GlobalScope.launch(Dispatchers.IO) {
            searchTags()
        }
    }

    /**
     * Polls the reader and turns each new EPC into rows; an EPC already in goodsData is skipped. A
     * known good whose EPC is not in the already-scanned list gets a required row, subject to the
     * scan filter. With showUnknownOrScan on, a tag ID found in no goods list gets an unknown row.
     * Also with it on, an EPC from the already-scanned list gets a non-required row carrying that
     * entry's data.
     */
    private fun searchTags() {
        try {
            while (rfidManager.getReaderWork()) {
                scan = rfidManager.getScanhexModel()
                if (scan != null) {
                    // The check and the adds run under the write lock, so readers that take rwl
                    // see them as one step.
                    rwl.write {
                    if (goodsData.none { it.epc == scan!!.epc }) {
                        epc = scan!!.epc
                        gtinScan = scan!!.gtinHex

                        if (!Constants.searchableGoods.isNullOrEmpty()) {
                            if (Constants.searchableGoods!!.any { it.tagID == gtinScan } &&
                                Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.none { it.EPC == epc }) {
                                foundGood = Constants.searchableGoods!!.first { it.tagID == gtinScan }

                                if (goodsData.any { it.BC == foundGood.BC && it.required == true }) {
                                    var proceed = true
                                    // Same limit as the barcode path: once the required rows of
                                    // this good sum to the first row's totalCount, further tags of
                                    // it are ignored.
                                    if (Constants.documentsFilterScan) {     //если выставлено "записать only Scan"
                                        val sumCount = goodsData.filter { it.BC == foundGood.BC && it.required == true }.sumBy { it.count }
                                        val maxCount = goodsData.first { it.BC == foundGood.BC && it.required == true }.totalCount
                                        if (sumCount >= maxCount) {
                                            proceed = false
                                        }
                                    }

                                    if (proceed) {
                                        addSearchTag(epc)
                                        goodsDataCollapsedRecalc(epc)
                                    }
                                } else {
                                    addSearchTag(epc)
                                    goodsDataCollapsedRecalc(epc)
                                }
                            }
                        }

                        if (Constants.showUnknownOrScan) {
                            if (!Constants.glListGoodsUnitsBcTagIdAll.isNullOrEmpty()) {
                                if (Constants.glListGoodsUnitsBcTagIdAll!!.none { it.tagID == gtinScan }) {
                                    addUnknownTag(epc)
                                    goodsDataCollapsedRecalc(epc)
                                }
                            }
                        }

                        if (Constants.showUnknownOrScan && Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.any { it.EPC == epc }) {
                            scanGood = Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.first { it.EPC == epc }
                            addScanTag()
                            goodsDataCollapsedRecalc(scanGood.EPC)
                        }
                    }
                    }
                }
            }
        } catch (ex: Exception) {
            // The catch sits outside the loop, so any exception ends the loop. The log call is
            // moved to the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Folds the row just added for this EPC into the summary. It raises the count of the matching
     * summary row, or adds a copy, then recomputes countTotal. Example: two tags of good A give
     * summary row A with count 2 and countTotal 2. The UI refresh and the success sound run after
     * the lock is released.
     */
    private fun goodsDataCollapsedRecalc(epc: String?) {
        rwl.writeLock().lock()
        try {
            val g = goodsData.first { it.epc == epc }.copy()
            if (goodsDataCollapsed.any { it.required == g.required && it.BC == g.BC }) {
                goodsDataCollapsed.first { it.required == g.required && it.BC == g.BC }.count += 1
            } else {
                goodsDataCollapsed.add(g)
            }
            countTotal = goodsDataCollapsed.sumBy { it.count }
        } finally {
            rwl.writeLock().unlock()
        }
        dataTabReCalculateFromSearch()

        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
    }

    /**
     * Each of the length characters is picked independently from ASCII letters and digits; a
     * length of 0 gives an empty string.
     */
    fun getRandomString(length: Int): String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    /**
     * Adds a required row for foundGood with count 1. For document type 2 the price is the buy
     * price; for any other type it is the sell price.
     */
    private fun addSearchTag(epc: String?) {
        val buyprice = foundGood.priceBuy
        val sellprice = foundGood.priceSell
        val price = if (Constants.glDocType == 2) buyprice else sellprice
        goodsData.add(GoodsHexData(foundGood.tagID, 1, foundGood.restTotal, foundGood.desc, foundGood.extCode,
            foundGood.GUID, foundGood.BC, price, epc, true))
    }

    /**
     * Non-required row built from the already-scanned entry in scanGood, with count 1 and the
     * current gtinScan as tag ID.
     */
    private fun addScanTag() {
        goodsData.add(GoodsHexData(gtinScan, 1, 0, scanGood.desc, scanGood.extCode,
            scanGood.GUID, scanGood.BC, scanGood.price, scanGood.EPC, false))
    }

    /**
     * Non-required placeholder for a tag that no goods list knows. Its empty BC and zero price
     * mean that unknown tags share one summary row.
     */
    private fun addUnknownTag(epc: String?) {
        val desc = activity!!.getString(R.string.unknown_label)
        goodsData.add(GoodsHexData(gtinScan, 1, 0, desc, "1", 0, "", 0f, epc, false))
    }

    /**
     * Rebuilds the summary by grouping goodsData on BC and required flag and summing counts. It
     * only adds to goodsDataCollapsed, so that set should be empty first. Example: required rows
     * of barcode A with counts 1, 1 and 2 give one summary row with count 4. The UI step then
     * shows the data tab, hides the progress layout and makes tvSave clickable.
     */
    private fun dataTabCalculate() {
        if (goodsData.size > 0) {
            goodsData.distinctBy { Pair(it.BC, it.required) }.forEach {
                // The copy leaves the group's first row in goodsData unchanged while its count is
                // replaced by the group total.
                val tempGood = it.copy()
                tempGood.count = goodsData.filter { g -> g.BC == tempGood.BC && g.required == tempGood.required }
                    .sumBy { g -> g.count }
                goodsDataCollapsed.add(tempGood)
            }
            countTotal = goodsDataCollapsed.sumBy { it.count }
        }

        GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                docstoreditAdapterData.updateList(goodsDataCollapsed.toList(), selectedItems)
                countData.text = resources!!.getString(R.string.count) + ": " + countTotal
                pbLayoutData.visibility = View.GONE
                tvSave.isClickable = true
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Main-thread refresh from the current summary; unlike dataTabCalculate, it does not regroup
     * goodsData.
     */
    internal fun dataTabReCalculate() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                docstoreditAdapterData.updateList(goodsDataCollapsed.toList(), selectedItems)
                // The count is summed from the summary here rather than taken from countTotal.
                countData.text = resources!!.getString(R.string.count) + ": " + goodsDataCollapsed.sumBy { it.count }
                tvSave.isClickable = true
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Used by the RFID path; it shows countTotal, which goodsDataCollapsedRecalc updates under the
     * write lock.
     */
    @Synchronized
    private fun dataTabReCalculateFromSearch() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                mutex.withLock {
                    docstoreditAdapterData.updateList(goodsDataCollapsed.toList(), selectedItems)
                }
                countData.text = resources!!.getString(R.string.count) + ": " + countTotal
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * A tap with nothing selected opens the detail list for that summary row; with a selection
     * active, it toggles the tapped row instead.
     */
    internal fun onDataItemClick(view: View?, position: Int, BC: String?, required: Boolean) {
        if (selectedItems.isEmpty()) {
            detailLayout.visibility = View.VISIBLE
            selectedBC = BC
            selectedRequired = required
            tvSave.visibility = View.GONE

            // The detail adapter gets a fresh list, so positions picked there refer to detail
            // rows.
            selectedItems = ArrayList<Int>()

            val r = rwl.read { goodsData.filter { it.BC == BC && it.required == required } }
            // Sorting by epc fixes the row order that delSelectedRowsInner reproduces to map
            // selected positions back to rows.
            val rd = r.sortedBy { it.epc }.toList()

            val context = activity!!
            docstoreditAdapterDataRow = DocstoreditAdapterDataRow(rd, context, selectedItems,
                { view: View?, pos: Int -> onDataRowItemClick(view, pos) },
                { view: View?, pos: Int -> onDataRowItemLongClick(view, pos) }
            )
            rvDataRow.adapter = docstoreditAdapterDataRow
            // The back arrow now closes the detail list instead of leaving the screen.
            toolbar.setNavigationOnClickListener { toolbarNavigation() }
        } else {
            showHideListViewRow(view, position)
        }
    }

    /**
     * A long press starts or extends a selection on the summary list and binds the delete button
     * to deleting whole groups.
     */
    internal fun onDataItemLongClick(view: View?, position: Int) {
        //LongClick по листу Документы
        showHideListViewRow(view, position)

        //удалить выделеные строки
        tvDel.setOnClickListener { delSelectedRows() }
    }

    /**
     * Toggles the position in selectedItems and sets the row background; the position is an index
     * into the summary list as shown.
     */
    private fun showHideListViewRow(view: View?, position: Int) {
        if (!selectedItems.contains(position)) {
            val row = (rvData.adapter as DocstoreditAdapterData).getViewByPosition(position) as LinearLayout
            row.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.selected_row))
            selectedItems.add(position)
        } else {
            val row = (rvData.adapter as DocstoreditAdapterData).getViewByPosition(position) as LinearLayout
            row.setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
            selectedItems.remove(position)
        }
        dataTabReCalculate()
        if (selectedItems.isNotEmpty()) {
            tvDel.visibility = View.VISIBLE
            tvSave.visibility = View.GONE
            // While rows are selected, the back arrow clears the selection and does not leave the
            // screen; with none selected, it goes through toolbarNavigation.
            toolbar.setNavigationOnClickListener {
                if (rvData.adapter!!.itemCount > 0) {
                    selectedItems.clear()
                    dataTabReCalculate()
                    tvDel.visibility = View.GONE
                    toolbarNavigation()
                }
            }
        } else {
            tvDel.visibility = View.GONE
            tvSave.visibility = View.VISIBLE
            toolbar.setNavigationOnClickListener {
                toolbarNavigation()
            }
        }
    }

    /**
     * For each selected summary row, removes that row and every goodsData row sharing its BC and
     * required flag. Positions run from highest to lowest so that lower indexes still point at the
     * same rows after each removal. Example: for selection [0, 2], row 2 goes first, then row 0.
     */
    internal fun delSelectedRows() {
        val alert = AlertDialog.Builder(activity!!)
        alert.setTitle(resources!!.getString(R.string.deleteSelectedItems))
            .setPositiveButton(resources!!.getString(R.string.yes)) { _, _ ->
                try {
                    if (selectedItems.isNotEmpty()) {
                        selectedItems.sortedDescending().forEach {
                            tempGood = goodsDataCollapsed.toList()[it]
                            rwl.write {
                                // Both sets are replaced by filtered copies inside the write lock,
                                // and goodsDataCollapsed is wrapped again as a synchronized set.
                                goodsData = goodsData.filter { g -> !(g.BC == tempGood.BC && g.required == tempGood.required) }.toMutableSet()
                                goodsDataCollapsed = Collections.synchronizedSet(goodsDataCollapsed.filter { g -> !(g.BC == tempGood.BC && g.required == tempGood.required) }.toMutableSet())
                            }
                        }
                        
                        if (goodsData.size == 0) {
                            goodsDataCollapsed.clear()
                        }
                        dataTabReCalculate()
                        tvDel.visibility = View.GONE
                        tvSave.visibility = View.VISIBLE
                        toolbarNavigation()
                        selectedItems.clear()
                    }
                } catch (ex: Exception) {
                    Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
                }
            }
            .setNegativeButton(resources!!.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        val dialog = alert.create()
        dialog.show()
    }

    /**
     * A tap in the detail list matters only after a long press has started a selection.
     */
    internal fun onDataRowItemClick(view: View?, position: Int) {
        if (selectedItems.isNotEmpty()) {
            showHideListViewRowInner(view, position)
        }
    }

    /**
     * A long press in the detail list selects single tag rows and binds the delete button to
     * delSelectedRowsInner.
     */
    internal fun onDataRowItemLongClick(view: View?, position: Int) {
        //LongClick по листу Подробно
        showHideListViewRowInner(view, position)

        //удалить выделеные строки
        tvDel.setOnClickListener { delSelectedRowsInner() }
    }

    /**
     * Same toggle as showHideListViewRow, but it colours the tapped view directly and does not
     * refresh the summary.
     */
    private fun showHideListViewRowInner(view: View?, position: Int) {
        if (!selectedItems.contains(position)) {
            view!!.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.selected_row))
            selectedItems.add(position)
        } else {
            view!!.setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
            selectedItems.remove(position)
        }
        if (selectedItems.isNotEmpty()) {
            tvDel.visibility = View.VISIBLE
            toolbar.setNavigationOnClickListener {
                selectedItems.clear()
                (rvDataRow.adapter as DocstoreditAdapterDataRow).let {
                    it.notifyDataSetChanged()
                }

                tvDel.visibility = View.GONE
                toolbarNavigation()
            }
        } else {
            tvDel.visibility = View.GONE
            toolbar.setNavigationOnClickListener { toolbarNavigation() }
        }
    }

    /**
     * Returns to the summary view and makes the back arrow leave the screen again.
     */
    internal fun toolbarNavigation() {
        tvSave.visibility = View.VISIBLE
        detailLayout.visibility = View.GONE
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Deletes the selected detail rows. It rebuilds the epc-sorted rows of selectedBC and
     * selectedRequired, removes the rows at the selected positions, then clears the summary and
     * regroups it through dataTabCalculate. Example: positions [1, 3] remove the second and fourth
     * rows of that list.
     */
    private fun delSelectedRowsInner() {
        val alert = AlertDialog.Builder(activity!!)
        alert.setTitle(resources!!.getString(R.string.deleteSelectedItems))
            .setPositiveButton(resources!!.getString(R.string.yes)) { _, _ ->
                try {
                    if (selectedItems.isNotEmpty()) {
                        rwl.write {
                            // rows of the detail list, in the order they are shown
                            val rows = goodsData.filter { it.BC == selectedBC && it.required == selectedRequired }.sortedBy { it.epc }
                            selectedItems.sortedDescending().forEach {
                                goodsData.remove(rows[it])
                            }
                            goodsDataCollapsed.clear()
                            dataTabCalculate()
                        }
                        tvDel.visibility = View.GONE
                        toolbarNavigation()
                        selectedItems.clear()
                    }
                } catch (ex: Exception) {
                    Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
                }
            }
            .setNegativeButton(resources!!.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        val dialog = alert.create()
        dialog.show()
    }

    internal fun saveDocument(mcomment: String) {
        val idDoc = Constants.glDocId
        val typeID = Constants.glDocType
        val contractorID = Constants.glSelectedContractorId
        val sourceLocID = Constants.glSelectedSourceWarehouseId
        val destLocID: Int? = null
        // Total of the required rows only: each price times count is rounded to 2 decimals before
        // summing. Example: price 12.5 and count 3 add 37.5.
        val summ = rwl.read { goodsData.filter { it.required == true }.sumByDouble { (it.price!! * it.count).toDouble().round(2) } }
        val currID = Constants.glSelectedCurrencyId
        val comment = mcomment
        val userID = 1
        val time: Long =
            System.currentTimeMillis() * 10000 + 621355968000000000L
        val taskID: Int? = null
        val categoryID: Int? = null
        val unloaded = 0

        val document = Documents(idDoc, typeID, contractorID, sourceLocID, destLocID, summ, currID,
            comment, userID, time, taskID, categoryID, unloaded)

        // A positive glDocId means the document already exists and is updated; 0 inserts a new
        // one.
        if (Constants.glDocId > 0) {
            presenter.updateDocument(document)
        } else {
            presenter.insertDocument(document)
        }
    }

    /**
     * Next step after the update: one document line per required summary row, with the amount
     * rounded to 2 decimals.
     */
    override fun onUpdateDocSuccess() {
        val docData = ArrayList<DocData>()
        goodsDataCollapsed.filter { it.required == true }.forEach {
            docData.add(DocData(0, Constants.glDocId, it.GUID, price = it.price, summ = (it.price!! * it.count).toDouble().round(2)))
        }
        presenter.saveDocData(docData)
    }

    /**
     * After an insert, the new id is stored in glDocId first. The tag rows and any later save then
     * refer to this document, and a second save updates it instead of inserting again.
     */
    override fun onSaveDocumentSuccess(idDoc: Int) {
        Constants.glDocId = idDoc

        val docData = ArrayList<DocData>()
        goodsDataCollapsed.filter { it.required == true }.forEach {
            docData.add(DocData(0, idDoc, it.GUID, price = it.price, summ = (it.price!! * it.count).toDouble().round(2)))
        }
        presenter.saveDocData(docData)
    }

    /**
     * Writes one tag row per required goodsData row, with its EPC, barcode, count, the document id
     * and the source warehouse.
     */
    override fun onSaveDocDataSuccess() {
        val docTags = ArrayList<DocTags>()
        rwl.read { goodsData.filter { it.required == true } }.forEach {
            docTags.add(DocTags(0, it.epc, it.BC, it.count, it.GUID, Constants.glDocId, Constants.glSelectedSourceWarehouseId))
        }
        presenter.saveDocTags(docTags)
    }

    /**
     * Last step of the save chain; the message is posted to the main thread.
     */
    override fun onSaveDocTagsSuccess() {
        GlobalScope.launch(Dispatchers.Main) {
            showMessage(R.string.document_saved)
        }
    }

    /**
     * Modal message whose only button, OK, just closes it.
     */
    private fun messageBox(info: String) {
        val adb = AlertDialog.Builder(activity!!)
        adb.setTitle(R.string.attention)
        adb.setMessage(info)
        adb.setPositiveButton(R.string.ok, null)
        val ad = adb.create()
        ad.show()
    }

    override fun onLoadDocstoreditError(throwable: Throwable) {
        showMessage(R.string.docstore_load_error)
    }

    override fun getLayoutId(): Int {
        return R.layout.docstoredit_view
    }

    override fun getToolbarTitleId(): Int {
        return R.string.docstore
    }

    override fun injectDependencies() {
        DaggerDocstoreditComponent.builder()
            .appComponent(LogisticApp.component)
            .docstoreditModule(DocstoreditModule())
            .build()
            .inject(this)
    }

    /**
     * Unregisters the key receiver that onAttach set, before the view detaches.
     */
    override fun onDetach(view: View) {
        try {
            Constants.eventReceiver.unregisterButtonClick()
        } catch (ex: Exception) {
            Logger.addLogs(ex, activity!!.applicationContext,
                Constants.logPath
            )
        }
        super.onDetach(view)
    }

    /**
     * Stops both scanners, clears goodsData and zeroes the warehouse, contractor and currency
     * selections, which startScan treats as not chosen.
     */
    override fun onDestroy() {
        try {
            Constants.glWindow = null
            barcodeScanner.destroy()
            tvSave.visibility = View.GONE
            Constants.keyManager = null
            barcodeScanner.StopScan()
            rfidManager.setOffLongScan()
            goodsData.clear()
            Constants.glSelectedSourceWarehouseId = 0
            Constants.glSelectedContractorId = 0
            Constants.glSelectedCurrencyId = 0
        } catch (ex: Exception) {
            Logger.addLogs(ex, activity!!.applicationContext,
                Constants.logPath
            )
        }
        super.onDestroy()
    }

    //округление цены
    private fun Double.round(decimals: Int = 2): Double = "%.${decimals}f".format(this).replace(',', '.').toDouble()
}
