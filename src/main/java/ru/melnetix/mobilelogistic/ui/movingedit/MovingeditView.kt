/*
 * Drives the screen that builds and saves a stock-moving document between a source and a
 * destination warehouse, using RFID tag reads or barcode scans. Presenter callbacks put
 * warehouses, goods and already-used tags into shared Constants fields, and an existing document's
 * rows go into goodsData, the raw list. goodsDataCollapsed holds one display row per barcode and
 * required flag, with summed counts. A hardware key press starts a scan only after loading has
 * made save clickable, and each accepted read updates both sets and refreshes the data tab. Saving
 * runs a fixed chain: document insert or update, then document rows, then tag rows, each step
 * started from the previous step's success callback.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Animatable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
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
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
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
 * Implements the presenter's view callbacks and, through KeyTrigger, the hardware key's press and
 * release, which start and stop a scan.
 */
class MovingeditView : BaseView(), MovingeditContract.View, KeyTrigger {

    override fun getLayoutId() = R.layout.movingedit_view
    override fun getToolbarTitleId() = R.string.movingedit_screen_title

    @Inject lateinit var presenter: MovingeditPresenter
    @Inject lateinit var rfidManager: RfidAccess
    @Inject lateinit var barcodeScanner: BarcodeAccess

    @BindView(R.id.documentLoader)            lateinit var loader: ImageView
    @BindView(R.id.view_pager)                lateinit var viewPager: ViewPager
    @BindView(R.id.tab_layout)                lateinit var tabLayout: TabLayout
    @BindView(R.id.detail_view_data)          lateinit var rvDataRow : RecyclerView
    @BindView(R.id.detailLayout)              lateinit var detailLayout : RelativeLayout
    @BindView(R.id.inventoryDarkBackground)   lateinit var darkLayout: RelativeLayout

    /**
     * viewData, rvData, countData, countLayout, pbLayoutData and pBTitle are assigned only in
     * renderPageAdapter, so they can be read only after the pages are built.
     */
    lateinit var viewData : View
    private lateinit var tvSave: TextView
    internal lateinit var tvDel: TextView
    lateinit var tvTitle: TextView
    lateinit var toolbar: Toolbar
    lateinit var pref: SharedPreferences
    lateinit var runnable: Runnable
    lateinit var rvData : RecyclerView
    internal var handler = Handler()
    /**
     * tempGood holds the display row being removed in delSelectedRows and is read by the filters
     * on the same pass.
     */
    lateinit var tempGood : GoodsHexData
    var foundTag =false
    private var scanHex : MutableSet<Scanhex> = ArraySet()
    /**
     * foundGood is the catalogue entry found for the latest barcode or tag. addSearchTag reads it,
     * so it must be set before that call.
     */
    lateinit var foundGood : GoodsUnitsBcTagId
    /**
     * scanGood is the already-used tag entry that addScanTag copies.
     */
    lateinit var scanGood : DocDataGoodsTags
    private var count = 0
    /**
     * countTotal is the sum of display counts. It is recomputed in dataTabCalculate and under the
     * write lock in goodsDataCollapsedRecalc, and shown by dataTabReCalculateFromSearch.
     */
    var countTotal = 0
    lateinit var countData : TextView
    lateinit var countLayout : LinearLayout
    lateinit var pbLayoutData: RelativeLayout
    lateinit var pBTitle: TextView

    internal lateinit var movingeditAdapterData : MovingeditAdapterData
    internal lateinit var movingeditAdapterDataRow : MovingeditAdapterDataRow

    lateinit var routerPagerAdapter: RouterPagerAdapter

    /**
     * goodsData holds raw rows: one per RFID tag with count 1, or one per barcode with an empty
     * EPC and a count that grows with each scan. delSelectedRows replaces the set rather than
     * emptying it.
     */
    internal var goodsData: MutableSet<GoodsHexData> = ArraySet()
    /**
     * Wrapped as synchronized because the RFID loop writes to it on an IO thread while the main
     * thread reads it for the list.
     */
    internal var goodsDataCollapsed: MutableSet<GoodsHexData> = Collections.synchronizedSet(ArraySet<GoodsHexData>())

    /**
     * scan holds the latest RFID read polled in searchTags.
     */
    var scan : Scanhex? = null

    private var powerCodeMin = 5

    /**
     * epc and gtinScan carry the current read from searchTags into the add methods. addScanTag and
     * addUnknownTag take gtinScan from this field, not from a parameter.
     */
    var epc: String? = ""
    var gtinScan: String? = ""

    /**
     * selectedItems holds the positions of highlighted rows, either in the display list or in the
     * detail list of one goods row, depending on which is open.
     */
    var selectedItems: ArrayList<Int> = ArrayList()
    var selectedBC: String? = ""

    /**
     * The write lock is taken only in goodsDataCollapsedRecalc, so a merge into the display set
     * and the new total happen together.
     */
    private val rwl = ReentrantReadWriteLock()
    /**
     * Serialises the list updates launched by dataTabReCalculateFromSearch.
     */
    private val mutex = Mutex()


    override fun onAttach(view: View) {
        super.onAttach(view)

        try {

            // Registers this view for hardware key events in a shared field, which onDetach later
            // unregisters.
            Constants.eventReceiver = EventReceiver(activity!!, this)

            // The barcode callback is set on every attach, outside the guard below, so barcode
            // scanning works again after reattaching. Scanner errors are ignored.
            barcodeScanner.setCallBack(activity, object : BarcodeCallback {
                override fun success(barcode: String) {
                    scanBarcodeSuccess(barcode)
                }

                override fun error(error: String) {

                }
            })

            // If display rows already exist, setup is skipped. The toolbar and presenter are then
            // not set up again and the lists are not rebuilt.
            if (goodsDataCollapsed.isEmpty()) {

                toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar
                tvDel = toolbar.findViewById<View>(R.id.tv_del) as TextView
                tvTitle = toolbar.findViewById<View>(R.id.tv_title) as TextView

                // A positive glDocId marks an existing document being edited.
                if (Constants.glDocId > 0) {
                    tvTitle.text = resources?.getString(R.string.moving)
                } else {
                    tvTitle.text = resources?.getString(toolbarTitleId)
                }

                tvSave = toolbar.findViewById<View>(R.id.tv_save) as TextView
                tvSave.visibility = View.VISIBLE
                tvSave.setOnClickListener { onSave() }
                tvSave.isClickable = false                        // before elements loaded

                pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
                // The stored value is comma separated, and only its fourth field is used:
                // ",,,true" splits into three empty strings and "true", which gives true. A value
                // with fewer than four fields throws; the catch below logs it and the rest of
                // setup is skipped.
                Constants.documentsFilterScan = pref.getString("DocumentsFilterScan", ",,,false")!!.split(',')[3].toBoolean()
                // toBoolean yields true only for "true" in any letter case, so any other stored
                // value turns the option off.
                Constants.showUnknownOrScan = pref.getString("ShowUnknownGoodTags", "false")!!.toBoolean()
                Constants.checkGoodRests = pref.getString("CheckGoodRests", "false")!!.toBoolean()

                presenter.start(this)

                // Warehouses, goods, the document's rows and the tags already used load on IO. The
                // goods callback builds the pages and the data list.
                GlobalScope.launch(Dispatchers.IO) {
                    presenter.loadAllData()
                }

                // glWindow names the active screen in a shared field; onDetach and onDestroy set
                // it back to null.
                Constants.glWindow = "MovingeditView"

                // A new document has no rows to load, so the data tab is calculated at once. That
                // also makes save and the scan key usable.
                if (Constants.glDocId == 0 ) {
                    dataTabCalculate()
                }
            }
        } catch (ex: Exception) { Logger.addLogs(ex,activity!!.applicationContext,Constants.logPath) }
    }

    /**
     * Save being clickable serves as the sign that loading has finished, so the key does nothing
     * until dataTabCalculate or dataTabReCalculate has run.
     */
    override fun keyDown() {
        if (tvSave.isClickable) {
            startAnim()
            startScan()
        }
    }

    /**
     * Stops the reader or barcode scanner before hiding the overlay. Turning the RFID reader off
     * ends the searchTags loop, which runs only while the reader works.
     */
    override fun keyUp() {
        if (tvSave.isClickable) {
            stopScan()
            stopAnim()
        }
    }

    /**
     * Appends the loaded rows of an existing document and collapses them for display.
     */
    override fun onLoadDocDataGoodsTagsSuccess(docDataGoodsTags: List<GoodsHexData>) {
        try {

            goodsData.addAll(docDataGoodsTags)
            dataTabCalculate()

        } catch (ex: Exception) {
            // The error is logged from the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Builds two pages, info at position 0 and data at position 1. Each page's router gets its
     * root controller only once, when it has none yet.
     */
    fun renderPageAdapter() {
        //
        // render tabs
        //
        routerPagerAdapter = object : RouterPagerAdapter(this) {
            override fun configureRouter(router: Router, position: Int) {
                if (!router.hasRootController()) {
                    when (position) {
                        0 -> {
                            router.setRoot(RouterTransaction.with(MovingeditPageInfo()))

                        }
                        1 -> {
                            router.setRoot(RouterTransaction.with(MovingeditPageData()))
                        }
                    }
                }
            }

            override fun getCount(): Int {
                return 2
            }

        }
        viewPager.apply {
            adapter = routerPagerAdapter
            // A limit of 2 keeps both pages created, so the data page's views exist for the
            // lookups below and survive tab switches.
            offscreenPageLimit = 2
        }

        tabLayout.setupWithViewPager(viewPager)
        tabLayout.getTabAt(0)!!.text = resources?.getString(R.string.info)
        tabLayout.getTabAt(1)!!.text = resources?.getString(R.string.data)

        // Update viewPager to use Data
        //
        this.viewData = (viewPager as ViewGroup)[1].rootView
        this.rvData = viewData.findViewById<View>(R.id.recycler_view_data) as RecyclerView
        this.countData = viewData.findViewById<View>(R.id.dataFragmentCount) as TextView
        this.countLayout = viewData.findViewById<View>(R.id.footer) as LinearLayout
        this.pbLayoutData = activity!!.findViewById<View>(R.id.pbLayoutData) as RelativeLayout
        this.pBTitle = activity!!.findViewById<View>(R.id.pBTitle) as TextView

        // One-column grids lay the rows out as a plain vertical list.
        rvData.layoutManager = GridLayoutManager(activity, 1)

        rvDataRow.layoutManager = GridLayoutManager(activity, 1)

    }

    override fun onLoadGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>) {
        Constants.glListGoodsUnitsBcTagId = goods
    }

    /**
     * Stores the full goods list and shows the data tab. It then either loads the open document's
     * rows, whose callback collapses them later, or collapses the empty list at once for a new
     * document.
     */
    override fun onLoadGoodsUnitsBcTagIdSuccessAll(goods: List<GoodsUnitsBcTagId>) {
        Constants.glListGoodsUnitsBcTagIdAll = goods

        onLoadGoodsUnitsBcTagIdSuccessAll()
        // ViewPager must be changed on the main thread, so the tab switch is posted there.
        GlobalScope.launch(Dispatchers.Main) {
            viewPager.currentItem = 1
        }

        if (Constants.glDocId > 0) {
            presenter.loadDocDataGoodsTags(Constants.glDocId)
        }
        if (Constants.glDocId == 0) {
            dataTabCalculate()
        }
    }

    /**
     * searchTags skips tags in this list when adding catalogue goods, and lists them as scan rows
     * when the show option is on.
     */
    override fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<DocDataGoodsTags>) {
        Constants.glListGoodsUnitsBcTagIdAlreadyScan = docDataGoodsTags
    }

    override fun onLoadWarehousesSuccess(warehouses: List<Warehouses>) {
        Constants.glWarehouses = warehouses
    }

    /**
     * Validates the lists, then asks for a comment and saves.
     */
    override fun onSave() {

        var msg = true

        // Without any required row, the data tab is shown with a warning and no dialog opens. The
        // rests check below still runs.
        if (goodsData.none { it.required }) {
            viewPager.currentItem = 1
            showMessage(R.string.goods_list_empty)
            msg = false
        }

        // Each required display row is compared with the source warehouse's rest for its barcode.
        // For example, a count of 5 against a rest of 3 shows a warning naming the good, and the
        // return leaves onSave without a dialog.
        if (Constants.checkGoodRests) {
            goodsDataCollapsed.filter { it.required }.forEach {

                //check  rests
                if (it.count > presenter.getRestCount(
                        Constants.glSelectedSourceWarehouseId,
                        it.BC
                    )
                ) {
                    this.messageBox(activity!!.getString(R.string.notEnoughGoods) + " (" + it.desc + ")")
                    return

                }

            }
        }

        if (msg) {
            val alertLayout = activity!!.layoutInflater.inflate(R.layout.dialog_save_document, null)
            val alert = AlertDialog.Builder(activity)
            alert.setView(alertLayout)

            val comment = alertLayout.findViewById<EditText>(R.id.comment)
            alert.setTitle(resources?.getString(R.string.enter_comment))

            // Saving starts only from the positive button; closing the dialog any other way saves
            // nothing.
            alert.setPositiveButton(resources?.getString(R.string.save)) { _, _ ->
                saveDocument(
                    comment.text.toString()
                )
            }

            val alertDialog = alert.create()
            alertDialog.show()
        }
    }

    /**
     * Handles one barcode read; a barcode missing from searchableGoods changes nothing. Every
     * barcode row gets an empty EPC, so repeated scans of one barcode can share a row.
     */
    private fun scanBarcodeSuccess(barcode: String) {
        if (Constants.searchableGoods!!.any { it.BC == barcode }) {

            foundGood = Constants.searchableGoods!!.filter { it.BC == barcode }[0]
            epc =""
            var added = true

            if (goodsData.any { it.BC == barcode && it.required  } ) {

                // Frame One: filter on, only while below the total count
                // Frame Two: filter off
                // Дополняем только те что нужны , только те что по условиям и на которых нет EPC
                if ((Constants.documentsFilterScan && goodsData.filter {it.BC == barcode && it.required }.sumBy{it.count} < goodsData.filter {it.BC == barcode && it.required }[0].totalCount) || !Constants.documentsFilterScan) {
                    // Each required row of this barcode without an EPC is counted up by one. With
                    // the filter on and totalCount 3, a row counts 1, 2 and 3 over three scans;
                    // the next scan finds the sum 3 not below 3 and sets added false.
                    if (goodsData.any {it.BC == barcode && it.epc!!.isEmpty() && it.required }) {

                        goodsData.filter {it.BC == barcode && it.epc!!.isEmpty() && it.required }.forEach {
                            it.count += 1
                        }
                    } else {
                        // Otherwise a new row with count 1 is added; addSearchTag reads the
                        // foundGood set above.
                        addSearchTag(epc)
                    }
                } else added = false

            } else {
                // A barcode not yet among the required rows starts its own row.
                addSearchTag(epc)
            }

            // shown record
            if (added) {
                // The display row is matched by barcode and required flag. When none exists, a
                // copy of the first required raw row is added, so later counting on the display
                // row leaves the raw row unchanged.
                val g = goodsData.first { it.BC == barcode && it.required }.copy()
                if (goodsDataCollapsed.any {it.required == g.required && it.BC == barcode }) {
                    val data = goodsDataCollapsed.first {it.required ==g.required && it.BC == g.BC }
                    data.count += 1
                }
                else{
                    goodsDataCollapsed.add(g)
                }
            }

            // The list is refreshed even when the scan was refused.
            dataTabReCalculate()
        }
    }

    /**
     * Scanning needs two different warehouses chosen; otherwise the info tab is shown with a
     * warning. Starting clears any selection and closes the detail view, then uses the barcode
     * scanner or the RFID reader, as Constants.useBarcode decides.
     */
    private fun startScan() {

        var msg = true

        if ( Constants.glSelectedSourceWarehouseId == 0 || Constants.glSelectedDestWarehouseId == 0 || Constants.glSelectedSourceWarehouseId == Constants.glSelectedDestWarehouseId) {
            viewPager.currentItem = 0
            this.messageBox(activity!!.getString(R.string.check_warehouse_setup))
            msg = false
        }

        if (msg) {
            try {
                selectedItems.clear()
                tvSave.visibility = View.VISIBLE
                tvDel.visibility = View.GONE
                detailLayout.visibility = View.GONE

                if (Constants.useBarcode) {
                    barcodeScanner.StartScan(applicationContext)
                }   else {
                    startInventory()
                }

            } catch (e: Exception) {
                // On failure, the scanner just started is stopped again.
                stopScan()
            }
        }
    }

    /**
     * Shows the dark overlay and starts the loader animation when its drawable can animate.
     */
    private fun startAnim() {
        darkLayout.visibility = View.VISIBLE

        GlobalScope.launch(Dispatchers.Main) {
            val drawable = loader.drawable
            if (drawable is Animatable) {
                drawable.start()
            }
        }
    }

    /**
     * Hides the overlay and stops the loader animation. The catch discards any error from this
     * cleanup.
     */
    private fun stopAnim() {
        darkLayout.visibility = View.GONE

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val drawable = loader.drawable
                if (drawable is Animatable) {
                    (drawable as Animatable).stop()
                }
                handler.postDelayed(runnable, 0)
                handler.removeCallbacksAndMessages(null)
                handler.removeMessages(0)
            } catch (e : Exception) {}
        }
    }

    private fun stopScan() {
        if (Constants.useBarcode) {
            barcodeScanner.StopScan()
        }
        else rfidManager.setOffLongScan()
    }

    /**
     * Turns on long scanning only when the reader is not already working, then runs the read loop
     * on an IO thread.
     */
    private fun startInventory() {
        if (!rfidManager.readerWork)
            rfidManager.setOnLongScan()

        GlobalScope.launch(Dispatchers.IO) {
            searchTags()
        }
    }

    @Synchronized
    private fun searchTags() {

        try {
            while (rfidManager.readerWork) {

                scan = rfidManager.scanhexModel

                // A null read, or an EPC already in goodsData, is skipped, so each tag is counted
                // once.
                if (scan != null && !goodsData.any{it.epc == scan!!.epc}) {     // ignore second scan same EPC
                    epc = scan!!.epc
                    gtinScan = scan!!.gtinHex                                                       // GTIN in HEX (string)

                    if (!Constants.searchableGoods.isNullOrEmpty()) {
                        // A tag is matched to a good by comparing its hex GTIN with tagID. Tags
                        // already in the already-used list are not added here.
                        if (Constants.searchableGoods!!.any { it.tagID == gtinScan }) {

                            if ( !Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.any{ it.EPC == epc}) {
                                foundGood = Constants.searchableGoods!!.first {it.tagID == gtinScan}
                                // Three cases apply. With the filter on and required rows present,
                                // a tag is added only while the summed count is below totalCount.
                                // With the filter off, it is always added. A good with no required
                                // rows yet gets its first row. With totalCount 2 and a sum of 2,
                                // further tags of that good are refused.
                                if (goodsData.any{it.BC == foundGood.BC && it.required}) {

                                    if (Constants.documentsFilterScan ) {
                                        // Frame One .
                                        // Дополняем только те что нужны , только те что по условиям

                                        if (goodsData.filter {it.BC == foundGood.BC && it.required }.sumBy{it.count} < goodsData.first {it.BC == foundGood.BC && it.required}.totalCount) {
                                            // Each added raw row is merged into the display rows
                                            // at once by goodsDataCollapsedRecalc, which finds the
                                            // row by this EPC.
                                            addSearchTag(epc)
                                            goodsDataCollapsedRecalc(epc)
                                        }
                                    }
                                    if (!Constants.documentsFilterScan) {
                                        // Frame Two
                                        addSearchTag(epc)
                                        goodsDataCollapsedRecalc(epc)
                                    }
                                } else {
                                    addSearchTag(epc)
                                    goodsDataCollapsedRecalc(epc)
                                }
                            }
                        }
                    }
                    // With the show option on, a tag whose GTIN is absent from glGoodsWarehouseAll
                    // is listed as an unknown row.
                    if (Constants.showUnknownOrScan ) {
                        if (!Constants.glGoodsWarehouseAll.isNullOrEmpty()){
                            if ( !Constants.glGoodsWarehouseAll!!.any { it.tagID == gtinScan }) {
                                addUnknownTag(epc)
                                goodsDataCollapsedRecalc(epc)
                            }
                        }

                    }
                    // Simple Scan
                    if (Constants.showUnknownOrScan) {
                        // A tag found in the already-used list is listed from that entry.
                        // addScanTag reads the scanGood set here and the gtinScan set above.
                        if (Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.any { it.EPC == epc }) {
                            scanGood = Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.first { it.EPC == epc }
                            addScanTag()
                            goodsDataCollapsedRecalc(scanGood.EPC)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception ends the loop and is logged on the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Merges the raw row holding this EPC into the display rows. The row is copied, so a change to
     * the display count leaves goodsData untouched. For example, a display row for barcode A
     * counting 2 becomes 3, while a first tag of barcode B adds a copy counting 1.
     */
    private fun goodsDataCollapsedRecalc(epc : String?) {
        rwl.writeLock().lock()
        try {
            val g = goodsData.first { it.epc == epc }.copy()
            if (goodsDataCollapsed.any {it.required == g.required && it.BC == g.BC }) {
                val data = goodsDataCollapsed.first {it.required ==g.required && it.BC == g.BC }
                data.count += 1
            } else{
                goodsDataCollapsed.add(g)
            }

            countTotal = goodsDataCollapsed.sumBy{it.count}
        } finally {
            rwl.writeLock().unlock()
        }
        // The list refresh and the success sound run after the write lock is released.
        dataTabReCalculateFromSearch()
        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
    }

    /**
     * Builds a raw row from foundGood with count 1 and the given EPC, so foundGood must be set
     * first. For a barcode, the EPC is empty.
     */
    private fun addSearchTag(epc: String?){
        goodsData.add(
            GoodsHexData(
                foundGood.tagID,
                1,
                foundGood.restTotal,
                foundGood.desc,
                foundGood.extCode,
                foundGood.GUID,
                foundGood.BC,
                foundGood.priceSell,
                epc,
                true
            )
        )
    }

    /**
     * Builds a raw row from scanGood, with a rest of 0, the read GTIN and false as the last
     * argument, where addSearchTag passes true.
     */
    private fun addScanTag(){
        goodsData.add(
            GoodsHexData(
                gtinScan,
                1,
                0,
                scanGood.desc,
                scanGood.extCode,
                scanGood.GUID,
                scanGood.BC,
                scanGood.price,
                scanGood.EPC,
                false
            )
        )
    }

    /**
     * Builds a placeholder row for a tag with no known good: unknown label, empty barcode and zero
     * price. All such rows share the empty barcode, so they are grouped together wherever rows are
     * grouped by barcode and required flag.
     */
    private fun addUnknownTag(epc: String?){
        goodsData.add(
            GoodsHexData(
                gtinScan,
                1,
                0,
                activity!!.getString(R.string.unknown_label),
                "1",
                0,
                "",
                0F,
                epc,
                false
            )
        )
    }

    @Synchronized
    private fun dataTabCalculate(){
        if (goodsData.size > 0) {
            goodsData.distinctBy { Pair(it.BC,it.required ) }.forEach {
                val g = it.copy()
                g.count = goodsData.filter { it1 -> it1.BC == g.BC && it1.required == g.required }.sumBy { it2 -> it2.count }
                goodsDataCollapsed.apply { add(g) }
                        }
            countTotal = goodsDataCollapsed.sumBy { it.count }
        }
        // The UI part runs on the main thread. It also hides the progress layer and enables save,
        // which unlocks the scan key.
        activity!!.runOnUiThread {
            try {
                viewPager.currentItem = 1
                movingeditAdapterData.updateList(goodsDataCollapsed.toList(),selectedItems)
                countData.text    = resources!!.getString(R.string.count) + ": " + countTotal
                pbLayoutData.visibility = View.GONE
                tvSave.isClickable = true

            } catch (ex: Exception) {
                Logger.addLogs(ex,activity!!.applicationContext,Constants.logPath)
            }
        }

    }

     /**
      * Refreshes the list on the main thread. Here the count is summed from the display rows
      * rather than taken from countTotal.
      */
     fun dataTabReCalculate() {
         GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                movingeditAdapterData.updateList(goodsDataCollapsed.toList(), selectedItems)
                countData.text = resources!!.getString(R.string.count) + ": " + goodsDataCollapsed.sumBy { it.count }
                tvSave.isClickable = true
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Refreshes the list after an RFID read. A synchronized set must be locked on itself while it
     * is iterated, so the copy to a list is taken inside that lock.
     */
    private fun dataTabReCalculateFromSearch() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                mutex.withLock {
                    movingeditAdapterData.updateList(goodsDataCollapsed.let { synchronized(it) { it.toList() } }, selectedItems)
                }
                countData.text = resources!!.getString(R.string.count) + ": " + countTotal
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * With a selection active, a tap toggles the row. Otherwise it opens the detail list of that
     * barcode and required flag, with its raw rows sorted by EPC. The new selectedItems list is
     * handed to the detail adapter, so detail selections go into the same list that adapter gets.
     */
    fun onDataItemClick(view: View, position: Int, BC: String, required:Boolean){
        if (selectedItems.isNotEmpty()){
            showHideListViewRow(view, position)
        }
        else{
            detailLayout.visibility = View.VISIBLE
            selectedBC = BC
            tvSave.visibility = View.GONE
            selectedItems = ArrayList()

            movingeditAdapterDataRow = MovingeditAdapterDataRow(goodsData.filter { it.BC == BC && it.required == required }.sortedBy{it.epc }.toList(), activity!!, selectedItems,
                {v,p -> onDataRowItemClick(v,p)},
                {v,p -> onDataRowItemLongClick(v,p)})
            rvDataRow.adapter = movingeditAdapterDataRow

            toolbar.setNavigationOnClickListener {toolbarNavigation()}
        }
    }

    /**
     * A long tap starts or extends the selection and points the delete button at removing whole
     * display rows.
     */
    fun onDataItemLongClick(view: View, position: Int){
        showHideListViewRow(view, position)
        tvDel.setOnClickListener{delSelectedRows()}
    }

    /**
     * Toggles the row's highlight through the adapter's view for the position, and the position's
     * entry in selectedItems. While a selection exists, navigation clears it. Removing the last
     * selected row brings save back and makes navigation close the detail view.
     */
    private fun showHideListViewRow(view: View, position: Int){
        if (!selectedItems.contains(position)){
            ((rvData.adapter as MovingeditAdapterData).getViewByPosition(position) as LinearLayout)
                .setBackgroundColor(ContextCompat.getColor(activity!!,R.color.selected_row))
            selectedItems.add(position)
        }
        else {
            ((rvData.adapter as MovingeditAdapterData).getViewByPosition(position) as LinearLayout)
                .setBackgroundColor(ContextCompat.getColor(activity!!,android.R.color.white))
            selectedItems.remove(position)
        }
        dataTabReCalculate()
        if (selectedItems.isNotEmpty()) {
            tvDel.visibility = View.VISIBLE
            tvSave.visibility = View.GONE
            toolbar.setNavigationOnClickListener {
                if ( rvData.adapter!!.itemCount > 0) {
                    selectedItems.clear()
                    dataTabReCalculate()
                    tvDel.visibility = View.GONE
                    toolbarNavigation()
                }
            }
        }
        else{
            tvDel.visibility = View.GONE
            tvSave.visibility = View.VISIBLE
            selectedItems = ArrayList()
            toolbar.setNavigationOnClickListener{toolbarNavigation()}
        }
    }

    /**
     * After confirmation, removes each selected display row along with all raw rows of its barcode
     * and required flag. Positions are taken highest first, since each pass rebuilds
     * goodsDataCollapsed without one row: with positions 0 and 2, row 2 goes first and position 0
     * still points to the same row. Both sets are replaced by new sets, and the display set is
     * wrapped again.
     */
    fun delSelectedRows(){
        AlertDialog.Builder( activity!!)
            .setTitle(resources!!.getString(R.string.deleteSelectedItems))
            .setPositiveButton(resources!!.getString(R.string.yes),{ _, _ ->
                try {
                    if ( selectedItems.isNotEmpty()) {
                        selectedItems.sortedDescending().forEach { row ->
                            tempGood =  goodsDataCollapsed.toList()[row]
                            goodsData = goodsData.filter { !(it.BC == tempGood.BC && it.required == tempGood.required) }.toMutableSet()
                            goodsDataCollapsed = Collections.synchronizedSet(goodsDataCollapsed.filter { !(it.BC == tempGood.BC && it.required == tempGood.required) }.toMutableSet())
                        }

                        dataTabReCalculate()
                        tvDel.visibility = View.GONE
                        tvSave.visibility = View.VISIBLE
                        toolbarNavigation()
                        selectedItems.clear()
                    }
                }
                catch (ex: Exception) { Logger.addLogs(ex,activity!!.applicationContext,Constants.logPath) }
            })
            .setNegativeButton(resources!!.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    /**
     * In the detail list, a plain tap acts only while a selection exists.
     */
    fun onDataRowItemClick(view: View, position: Int){
        if (selectedItems.isNotEmpty()){
            showHideListViewRowInner(view, position)
        }
    }

    /**
     * A long tap selects a detail row and points the delete button at removing the selected tags.
     */
    fun onDataRowItemLongClick(view: View, position: Int){
        showHideListViewRowInner(view, position)
        tvDel.setOnClickListener{delSelectedRowsInner()}
    }

    /**
     * While detail rows are selected, toolbar navigation asks to delete them instead of closing
     * the detail view.
     */
    private fun showHideListViewRowInner(view: View?, position: Int){
        if (!selectedItems.contains(position)){
            view!!.setBackgroundColor(ContextCompat.getColor(activity!!,R.color.selected_row))
            selectedItems.add(position)
        } else {
            view!!.setBackgroundColor(ContextCompat.getColor(activity!!,android.R.color.white))
            selectedItems.remove(position)
        }
        if (selectedItems.isNotEmpty()) {
            tvDel.visibility = View.VISIBLE
            toolbar.setNavigationOnClickListener {delSelectedRowsInner()}
        } else {
            tvDel.visibility = View.GONE
            toolbar.setNavigationOnClickListener{toolbarNavigation()}
        }
    }

    /**
     * Closes the detail view, shows save again and makes navigation call this same method.
     */
    fun toolbarNavigation(){
        tvSave.visibility = View.VISIBLE
        detailLayout.visibility = View.GONE
        toolbar.setNavigationOnClickListener{toolbarNavigation()}
    }

    private fun delSelectedRowsInner(){
        AlertDialog.Builder( activity!!)
            .setTitle(resources!!.getString(R.string.deleteSelectedItems))
            // DelSelectedRowsInnerListener removes the selected tags of the opened goods row.
            .setPositiveButton(resources!!.getString(R.string.yes)) { d, w -> DelSelectedRowsInnerListener(this).onClick(d, w); toolbarNavigation() }
            .setNegativeButton(resources!!.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    /**
     * Builds the document record from shared state and the comment. It inserts a new document when
     * glDocId is 0, or updates an existing one; the presenter's success callback carries the save
     * chain on.
     */
    fun saveDocument(mcomment : String ){

        val idDoc           = Constants.glDocId
        val typeID          =  Constants.glDocType
        val contractorID: Int? = null
        val sourceLocID     = Constants.glSelectedSourceWarehouseId
        val destLocID       = Constants.glSelectedDestWarehouseId
        // The sum covers every required raw row, each price times count rounded to 2 decimals. For example,
        // price 1.25 with count 3 gives 3.75. A null price throws.
        val summ            =  goodsData.filter { it.required }.sumByDouble {(round((it.price!! * it.count).toDouble(),2))}
        val currID          = 1
        val comment         = mcomment
        val userID          = 1
        // One millisecond is 10000 ticks, and the constant is the tick count at the Unix epoch, so
        // 1 ms after the epoch gives 621355968000010000.
        val moment          = ((System.currentTimeMillis() * 10000) + 621355968000000000L) // .NET ticks
        val taskID          =  null
        val dataSyncVersion = 0
        val deleted         = 0

        val document =  Documents(idDoc,typeID,contractorID,sourceLocID,destLocID,summ,currID,comment,userID,moment,taskID,dataSyncVersion,deleted)
        if (Constants.glDocId > 0)   // if document already saved (key is found) than Update
            presenter.updateDocument(document)
        else presenter.insertDocument(document)
    }

    /**
     * After an update, writes one DocData per required display row. The amount is the price times
     * the count of the first display row with the same gtinHex, rounded to 2 decimals, so a price
     * of 2.5 and a count of 4 give 10.0. A null price throws.
     */
    override fun onUpdateDocSuccess() {
        var docData = ArrayList<DocData>()

        goodsDataCollapsed.filter { it.required }.forEach { g ->
            docData.add(
                DocData(
                    0,
                    Constants.glDocId,
                    g.GUID,
                    g.price,
                    round((g.price!! * goodsDataCollapsed.filter { it.gtinHex == g.gtinHex }.map { it.count }[0]).toDouble(), 2)
                )
            )
        }
        presenter.saveDocData(docData)
    }

    /**
     * After an insert, the new id is kept in glDocId, so a later save updates this document and
     * onSaveDocDataSuccess writes tags under it.
     */
    override fun onSaveDocumentSuccess(idDoc: Int) {

        Constants.glDocId   = idDoc

        var docData = ArrayList<DocData>()

        goodsDataCollapsed.filter { it.required }.forEach { g ->
            docData.add(
                DocData(
                    0,
                    idDoc,
                    g.GUID,
                    g.price,
                    round((g.price!! * goodsDataCollapsed.filter { it.gtinHex == g.gtinHex }.map { it.count }[0]).toDouble(), 2)
                )
            )
        }
        presenter.saveDocData(docData)
    }

    /**
     * Writes one tag record per required raw row, with its EPC, barcode and count, under the
     * current document and the source warehouse. Barcode rows carry an empty EPC and their scan
     * count.
     */
    override fun onSaveDocDataSuccess() {

        var docTag = ArrayList<DocTags>()

        goodsData.filter { it.required }.forEach {
            docTag.add(
                DocTags(
                    0,
                    it.epc,
                    it.BC,
                    it.count,
                    it.GUID,
                    Constants.glDocId,
                    Constants.glSelectedSourceWarehouseId
                )
            )
        }
        presenter.saveDocTags(docTag)
    }

    /**
     * This is the final step of the save chain; the message is shown on the main thread.
     */
    override fun onSaveDocTagsSuccess() {
        GlobalScope.launch(Dispatchers.Main) {
            showMessage(R.string.document_saved)
        }
    }

    /**
     * Shows an informational dialog with only an OK button.
     */
    private fun messageBox(info:String){
        with(AlertDialog.Builder(activity!!)) {
            setTitle(R.string.attention)
            setMessage(info)
            setPositiveButton(R.string.ok, null)
            create().show()
        }
    }

    override fun onLoadMovingeditError(throwable: Throwable) {
        showMessage(R.string.moving_load_error)
    }

    /**
     * Injects the presenter, the RFID reader and the barcode scanner through the screen's Dagger
     * component.
     */
    override fun injectDependencies() {
        DaggerMovingeditComponent.builder()
            .appComponent(LogisticApp.component)
            .movingeditModule(MovingeditModule())
            .build()
            .inject(this)
    }

    /**
     * Releases the key receiver, both scanners and the shared screen state before the view
     * detaches.
     */
    override fun onDetach(view: View) {

        try {
            Constants.eventReceiver.unregisterButtonClick()
            Constants.glWindow = null
            barcodeScanner.StopScan()
            barcodeScanner.destroy()
            rfidManager.setOffLongScan()
            Constants.keyManager = null
        }catch (ex: Exception) {
            Logger.addLogs(ex,activity!!.applicationContext,Constants.logPath)
        }

        super.onDetach(view)
    }

    /**
     * Warehouse choices are reset to 0, so the next screen must choose them again before startScan
     * allows scanning.
     */
    override fun onDestroy() {

        try {
            Constants.glSelectedSourceWarehouseId = 0
            Constants.glSelectedDestWarehouseId = 0
            Constants.glWindow = null
            tvSave.visibility = View.GONE
            Constants.keyManager = null
        }catch (ex: Exception) {
            Logger.addLogs(ex,activity!!.applicationContext,Constants.logPath)
        }

        super.onDestroy()
    }

    private fun round(d: Double, decimals: Int = 2) = "%.${decimals}f".format(d).replace(',', '.').toDouble()
}
