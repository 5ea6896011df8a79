/*
 * Edits a task-bound stock document by collecting goods from barcode scans or RFID tag reads, then
 * saves the document, its lines and its tags. Loaded document lines and each new scan become rows
 * in goodsData. Those rows are grouped by barcode and required flag into goodsDataCollapsed, which
 * feeds the main list. Tapping a group opens its individual rows, where rows can be selected and
 * deleted. Saving is a strict callback chain: insert or update the document, then its lines, then
 * its tags, then go back. Catalog lists, flags and the current document ids are shared through
 * Constants.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Animatable
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
import ru.melnetix.domain.model.TaskDocDataGoodsTags
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

/**
 * The screen is also a KeyTrigger, so hardware key presses reach keyDown and keyUp, which start
 * and stop scanning. These only act once tvSave has been made clickable by a list calculation.
 */
class TaskDocstoreditView : BaseView(), TaskDocstoreditContract.View, KeyTrigger {
    @Inject
    lateinit var barcodeScanner: BarcodeAccess

    @Inject
    lateinit var presenter: TaskDocstoreditPresenter

    @Inject
    lateinit var rfidManager: RfidAccess


    @BindView(R.id.detail_view_data)
    lateinit var rvDataRow: RecyclerView

    @BindView(R.id.recycler_view_data)
    lateinit var rvData: RecyclerView

    private lateinit var docstoreditAdapterData: TaskDocstoreditAdapterData

    @BindView(R.id.dataFragmentCount)
    lateinit var countData: TextView

    @BindView(R.id.detailLayout)
    lateinit var detailLayout: RelativeLayout

    @BindView(R.id.pbLayoutMain)
    lateinit var pbLayoutMain: RelativeLayout

    @BindView(R.id.pBTitle)
    lateinit var pBTitle: TextView

    @BindView(R.id.documentLoader)
    lateinit var loader: ImageView

    @BindView(R.id.inventoryDarkBackground)
    lateinit var darkLayout: RelativeLayout


    internal var handler = Handler()
    lateinit var runnable: Runnable

    lateinit var tvTitle: TextView
    internal lateinit var tvDel: TextView
    private lateinit var tvSave: TextView
    lateinit var toolbar: Toolbar
    /**
     * Holds the catalog entry matched by the last barcode or RFID scan. addSearchTag reads it, so
     * it must be set before that call.
     */
    lateinit var tempGood: GoodsHexData
    lateinit var foundGood: GoodsUnitsBcTagId
    /**
     * Copy of the entry from the already-scanned list for the current EPC. addScanTag reads it.
     */
    lateinit var scanGood: TaskDocDataGoodsTags
    internal lateinit var docstoreditAdapterDataRow: TaskDocstoreditAdapterDataRow
    lateinit var pref: SharedPreferences
    /**
     * One row per scanned tag, per barcode-counted good, or per loaded document line. Rows with
     * required false (unknown tags and tags from other tasks) are shown but never saved.
     */
    internal var goodsData: MutableSet<GoodsHexData> = ArraySet()
    /**
     * One row per pair of barcode and required flag, holding the summed count. It is synchronized
     * because searchTags changes it on an IO coroutine while the main thread copies it for the
     * adapter.
     */
    private var goodsDataCollapsed: MutableSet<GoodsHexData> = Collections.synchronizedSet(ArraySet())


    private var count: Int = 0
    /**
     * Sum of the counts in goodsDataCollapsed, shown in countData.
     */
    var countTotal: Int = 0

    var foundTag: Boolean = false
    var scan: Scanhex? = null
    /**
     * EPC of the tag being handled. scanBarcodeSuccess sets it to an empty string, which marks a
     * barcode-counted row.
     */
    var epc: String? = ""
    var gtinScan: String? = ""

    /**
     * Positions in the detail row list, in the order the user selected them. They are indexes into
     * the filtered, EPC-sorted list built in onDataItemClick.
     */
    var selectedItems = ArrayList<Int>()
    lateinit var goodsDataItem: GoodsHexData
    /**
     * Key of the group open in the detail view. delSelectedRowsInner uses it to rebuild the same
     * row list that the positions refer to.
     */
    var selectedBC: String? = ""
    private var selectedRequired: Boolean = true
    /**
     * Write lock held while goodsDataCollapsedRecalc changes the collapsed set from the scanning
     * coroutine.
     */
    private val rwl = ReentrantReadWriteLock()
    /**
     * Serialises adapter updates launched from RFID recalculations.
     */
    private val mutex = Mutex()


    override fun onAttach(view: View) {
        super.onAttach(view)

        try {
            // Hands the receiver this view, which implements KeyTrigger. onDetach unregisters its
            // button handling.
            Constants.eventReceiver = EventReceiver(activity!!, this)
            // An empty collapsed set means the first attach. A later attach keeps the collected
            // rows and only registers the barcode callback again.
            if (goodsDataCollapsed.isEmpty()) {
                presenter.start(this)
                // Fills Constants.glListGoodsUnitsBcTagIdAll through
                // onLoadGoodsUnitsBcTagIdSuccessAll. Every scan path looks goods up in that list.
                presenter.loadGoodsUnitsBcTagIdAll()
                renderPageAdapter()
                val goodsList: List<GoodsHexData> = goodsDataCollapsed.toList()
                // At this point the collapsed set is still empty, so the adapter starts with no
                // rows. dataTabCalculate fills it later through updateList.
                docstoreditAdapterData = TaskDocstoreditAdapterData(
                    goodsList, activity!!
                ) { view: View, index: Int, BC: String, required: Boolean ->
                    onDataItemClick(
                        view,
                        index,
                        BC,
                        required
                    )
                }
                rvData.adapter = docstoreditAdapterData
                presenter.start(this)
                // Fills the list of tags already scanned in other tasks, through
                // onLoadGoodsUnitsBcTagIdAlreadyScan.
                presenter.loadAlreadyScanGoodsTask(
                    Constants.glDocId,
                    Constants.glDocType,
                    Constants.glTaskId
                )
                // Loads the document's lines and tags. onLoadDocDataGoodsTagsSuccess turns them
                // into rows.
                presenter.loadDocDataGoodsTagsTask(
                    Constants.glDocId,
                    Constants.glDocType,
                    Constants.glTaskId
                )
                pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)


                // Marks the active screen. onDetach clears it.
                Constants.glWindow = "TaskDocstoreditView"
                toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar
                tvDel = toolbar.findViewById<View>(R.id.tv_del) as TextView
                tvTitle = toolbar.findViewById<View>(R.id.tv_title) as TextView
                tvTitle.text = resources?.getString(getToolbarTitleId())
                tvSave = toolbar.findViewById<View>(R.id.tv_save) as TextView
                tvSave.visibility = View.VISIBLE
                tvSave.setOnClickListener { onSave() }
                // Stays false until dataTabCalculate sets it on the main thread. keyDown and keyUp
                // ignore keys until then.
                tvSave.isClickable = false

                // TasksOverrunDisplay is a comma-separated list with one flag per document type,
                // types 1 to 5 at indexes 0 to 4. Each default puts "false" at this type's index.
                // For example, type 2 with the stored value "true,true,,,," reads index 1, which
                // is "true". Empty fields read as false. A stored value with too few fields
                // throws, and the catch below logs it. Any other type leaves the previous flag
                // unchanged.
                when (Constants.glDocType) {
                    1 -> {
                        tvTitle.text = resources?.getString(R.string.purchase_invoice)
                        Constants.tasksOverrunDisplay =
                            pref.getString("TasksOverrunDisplay", "false,,,,,")!!
                                .split(',')[0].toBoolean()
                    }

                    2 -> {
                        tvTitle.text = resources?.getString(R.string.sales_invoice)
                        Constants.tasksOverrunDisplay =
                            pref.getString("TasksOverrunDisplay", ",false,,,,")!!
                                .split(',')[1].toBoolean()
                    }

                    3 -> {
                        tvTitle.text = resources?.getString(R.string.inventory)
                        Constants.tasksOverrunDisplay =
                            pref.getString("TasksOverrunDisplay", ",,false,,,")!!
                                .split(',')[2].toBoolean()
                    }

                    4 -> {
                        tvTitle.text = resources?.getString(R.string.moving)
                        Constants.tasksOverrunDisplay =
                            pref.getString("TasksOverrunDisplay", ",,,false,,")!!
                                .split(',')[3].toBoolean()
                    }

                    5 -> {
                        tvTitle.text = resources?.getString(R.string.return_)
                        Constants.tasksOverrunDisplay =
                            pref.getString("TasksOverrunDisplay", ",,,,false,")!!
                                .split(',')[4].toBoolean()
                    }
                }

                // Both settings are stored as strings, and anything other than "true" reads as
                // false.
                Constants.showUnknownOrScan =
                    pref.getString("ShowUnknownGoodTags", "false")!!.toBoolean()
                Constants.checkGoodRests = pref.getString("CheckGoodRests", "false")!!.toBoolean()
            }
            // Registered on every attach, including later ones. Scan errors are ignored.
            barcodeScanner.setCallBack(activity, object : BarcodeCallback {
                override fun success(barcode: String) {
                    scanBarcodeSuccess(barcode)
                }

                override fun error(error: String) {
                }
            })
        } catch (ex: Exception) {
            // Any failure during setup is only logged, so the screen can stay partly set up.
            Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
        }
    }

    /**
     * The animation starts before scanning, so the dark overlay covers the list while reading.
     */
    override fun keyDown() {
        if (this.tvSave.isClickable) {
            startAnim()
            startScan()
        }
    }

    /**
     * Barcodes that are not in the full catalog are ignored without any feedback.
     */
    private fun scanBarcodeSuccess(barcode: String) {
        if (Constants.glListGoodsUnitsBcTagIdAll!!.any { it.BC == barcode }) {
            this.foundGood =
                Constants.glListGoodsUnitsBcTagIdAll!!.filter { it.BC == barcode }[0]


            // The empty EPC is passed to addSearchTag below, so the next scan of the same barcode
            // finds that row through tempNoEpc.
            this.epc = ""
            if (goodsData.any { it.BC == barcode && it.required }) {
                // With overrun display off, a scan counts only while the summed count stays below
                // the planned total of the first matching row. For example, with a total of 5, a
                // sum of 4 allows one more scan and a sum of 5 blocks it.
                if (Constants.tasksOverrunDisplay ||
                    goodsData.filter { it.BC == barcode && it.required }.sumOf { it.count } <
                    goodsData.filter { it.BC == barcode && it.required }[0].totalCount
                ) {
                    // Every barcode-counted row with this barcode is incremented. Normally there
                    // is one, created the first time this barcode is scanned.
                    val tempNoEpc =
                        goodsData.filter { it.BC == barcode && it.epc == "" && it.required }
                    if (tempNoEpc.isNotEmpty()) {
                        tempNoEpc.forEach { item -> item.count++ }
                    } else {
                        // A good added by overrun has no document line, and its planned total is 0.
                        this.foundGood.restTotal =
                            Constants.glDocDataGoodsTags!!.firstOrNull { it.BC == barcode }?.count ?: 0
                        addSearchTag(epc)
                    }
                }
            } else if (Constants.tasksOverrunDisplay) {
                // A barcode that is not yet among the required rows is added as a new required row
                // with count 1 and planned total 0, only when overrun display is on.
                this.foundGood.restTotal = 0
                addSearchTag(epc)
            }
            // dataTabCalculate only adds to the collapsed set, so it is rebuilt from a new one.
            goodsDataCollapsed = Collections.synchronizedSet(ArraySet())
            dataTabCalculate()
        }
    }

    override fun keyUp() {
        if (this.tvSave.isClickable) {
            stopScan()
            this.stopAnim()
        }
    }

    /**
     * Each loaded line becomes a required row. A null EPC is a planned line with nothing read yet,
     * so its count is 0. An empty EPC is a barcode-counted line that keeps countRead. Any other
     * EPC is one tag with count 1.
     */
    override fun onLoadDocDataGoodsTagsSuccess(docDataGoodsTags: List<DocDataGoodsTags>) {
        Constants.glDocDataGoodsTags = docDataGoodsTags
        if (Constants.glDocDataGoodsTags!!.isNotEmpty()) {
            for (i in 0 until Constants.glDocDataGoodsTags!!.size) {
                val innerCount = when (Constants.glDocDataGoodsTags!![i].EPC) {
                    null -> 0
                    "" -> Constants.glDocDataGoodsTags!![i].countRead
                    else -> 1
                }
                goodsData.add(
                    GoodsHexData(
                        Constants.glDocDataGoodsTags!![i].tagID,
                        innerCount,
                        Constants.glDocDataGoodsTags!![i].count,
                        Constants.glDocDataGoodsTags!![i].desc,
                        Constants.glDocDataGoodsTags!![i].extCode,
                        Constants.glDocDataGoodsTags!![i].GUID,
                        Constants.glDocDataGoodsTags!![i].BC,
                        Constants.glDocDataGoodsTags!![i].price,
                        Constants.glDocDataGoodsTags!![i].EPC,
                        true
                    )
                )
            }
            // Nothing is calculated for an empty list, so tvSave stays unclickable until
            // dataTabCalculate runs from somewhere else.
            dataTabCalculate()
        }
    }


    /**
     * Must match the mode startScan used, since both choose by Constants.useBarcode.
     */
    private fun stopScan() {
        if (Constants.useBarcode)
            barcodeScanner.StopScan()
        else
            rfidManager.setOffLongScan()
    }


     override fun onSave() {
        var saveOK = true
        // Rows with a null EPC are planned lines with nothing read. If only those exist, the list
        // counts as empty.
        if (goodsData.none { it.required && it.epc != null }) {
            showMessage(R.string.goods_list_empty)
            saveOK = false
        }
        // Only sales documents (type 2) check stock, when CheckGoodRests is set. The first
        // collapsed row whose count exceeds the rest at the source warehouse shows a message and
        // stops the save. For example, a count of 3 against a rest of 2 stops it.
        if (Constants.checkGoodRests && Constants.glDocType == 2) {
            val goodsSearchList =
                goodsDataCollapsed.filter { (it.required) && (it.count > 0) }
            for (element in goodsSearchList) {
                if (element.count > presenter.getRestCount(
                        Constants.glSelectedSourceWarehouseId,
                        element.BC
                    )
                ) {
                    messageBox(
                        activity!!.getString(R.string.notEnoughGoods) + " (" + element.desc + ")"
                    )
                    return
                }
            }
        }
        // The comment typed in the dialog is passed to saveDocument only when the positive button
        // is pressed. Dismissing the dialog saves nothing.
        if (saveOK) {
            val alertLayout = activity!!.layoutInflater.inflate(R.layout.dialog_save_document, null)
            val alert = AlertDialog.Builder(activity)
            alert.setView(alertLayout)
            val comment = alertLayout.findViewById<View>(R.id.comment) as EditText
            alert.setTitle(resources?.getString(R.string.enter_comment))
                .setPositiveButton(
                    resources?.getString(R.string.save)
                ) { _, _ ->
                    saveDocument(comment.text.toString())
                }
            val alertDialog = alert.create()
            alertDialog.show()
        }
    }

    private fun renderPageAdapter() {
        // Both lists use one column.
        rvData.layoutManager = GridLayoutManager(activity, 1)
        rvDataRow.layoutManager = GridLayoutManager(activity, 1)
    }

    private fun messageBox(info: String) {
        val dialog =
            AlertDialog.Builder(activity!!).setTitle(R.string.attention).setMessage(info)
                .setPositiveButton(
                    R.string.ok, null
                )
                .create()
        dialog.show()
    }

    /**
     * Starting a scan leaves selection mode and closes the detail view, so stale positions cannot
     * point at rows that change during the scan.
     */
    private fun startScan() {
        try {
            //ClearSelectedItemsFlag
            selectedItems.clear()
            this.tvSave.visibility = View.VISIBLE
            this.tvDel.visibility = View.GONE
            detailLayout.visibility = View.GONE
            if (Constants.useBarcode)
                barcodeScanner.StartScan(applicationContext)
            else
                startInventory()
        } catch (ignored: Exception) {
            stopScan()
            stopAnim()
        }
    }


    /**
     * The overlay is shown at once. The loader drawable is animated on the main dispatcher, and
     * only if it is Animatable.
     */
    private fun startAnim() {
        darkLayout.visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val drawableToSet = loader.drawable
                if (drawableToSet is Animatable) drawableToSet.start()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The overlay is hidden at once. Everything in the coroutine runs on the main dispatcher, and
     * its failures are swallowed.
     */
    private fun stopAnim() {
        darkLayout.visibility = View.GONE
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val drawableToSet = loader.drawable
                if (drawableToSet is Animatable) drawableToSet.stop()
                handler.postDelayed(runnable, 0)
                handler.removeCallbacksAndMessages(null)
                handler.removeMessages(0)
            } catch (ignored: Exception) {
            }
        }
    }


    /**
     * The reader is turned on only if it is not already working. The IO loop in searchTags runs
     * for as long as rfidManager.readerWork stays true.
     */
    private fun startInventory() {
        if (!rfidManager.readerWork)
            rfidManager.setOnLongScan()

        GlobalScope.launch(Dispatchers.IO) {
            searchTags()
        }
    }

    /**
     * Polls the reader without pausing. A null reading or an EPC already in goodsData is skipped,
     * so each tag is counted at most once.
     */
    private fun searchTags() {
        while (rfidManager.readerWork) {
            this.scan = rfidManager.scanhexModel
            if (this.scan == null) continue
            if (goodsData.any { it.epc == this.scan!!.epc }) continue
            this.epc = this.scan!!.epc
            gtinScan = scan!!.gtinHex
            this.foundTag = false
            // The tag must be a known good that is not already scanned in another task. Tags from
            // other tasks are handled by the last branch below.
            if (Constants.glListGoodsUnitsBcTagIdAll!!.any { it.tagID == gtinScan } &&
                Constants.glTaskListGoodsUnitsBcTagIdAlreadyScan!!.none { it.EPC == epc }
            ) {
                if (goodsData.any { it.gtinHex == gtinScan }) {
                    // This uses the same limit as scanBarcodeSuccess. A new tag row copies the
                    // good's first row, then gets its own EPC, count 1, required set, and the
                    // planned total from the document line when there is one.
                    if (Constants.tasksOverrunDisplay ||
                        goodsData.filter { it.gtinHex == gtinScan }.sumOf { it.count } <
                        goodsData.filter { it.gtinHex == gtinScan }[0].totalCount
                    ) {
                        this.goodsDataItem = goodsData.first { it.gtinHex == gtinScan }.copy()
                        this.goodsDataItem.apply {
                            this.epc = this@TaskDocstoreditView.epc
                            this.count = 1
                            this.required = true
                            this.totalCount =
                                Constants.glDocDataGoodsTags!!.firstOrNull { it.tagID == gtinScan }?.count
                                    ?: this.totalCount
                        }

                        goodsData.add(goodsDataItem)
                        goodsDataCollapsedRecalc(epc)
                    }
                }
                // This runs after the branch above. A row added there makes the check false, so
                // the tag is not added twice.
                if (goodsData.none { it.gtinHex == gtinScan } && Constants.tasksOverrunDisplay) {
                    foundGood = Constants.glListGoodsUnitsBcTagIdAll!!.first { it.tagID == gtinScan }
                    foundGood.restTotal = 0
                    addSearchTag(epc)
                    goodsDataCollapsedRecalc(epc)
                }
            }

            if (Constants.showUnknownOrScan) // Неизвестные метки
                // A tag is unknown when the catalog is loaded and no entry has its GTIN. With an
                // empty catalog nothing is marked unknown.
                if (!Constants.glListGoodsUnitsBcTagIdAll.isNullOrEmpty() && Constants.glListGoodsUnitsBcTagIdAll!!.none { it.tagID == gtinScan }) {
                    addUnknownTag(epc)
                    goodsDataCollapsedRecalc(epc)
                }

            if (Constants.showUnknownOrScan) // Метки, уже отсканированные в других заданиях
                if (Constants.glTaskListGoodsUnitsBcTagIdAlreadyScan!!.any { it.EPC == epc }) {
                    scanGood =
                        Constants.glTaskListGoodsUnitsBcTagIdAlreadyScan!!.first { it.EPC == epc }
                            .copy()

                    addScanTag(scanGood.EPC)
                    goodsDataCollapsedRecalc(scanGood.EPC)
                }
        }
    }

    /**
     * Updates the collapsed set by one tag instead of rebuilding it. The new row's copy either
     * increments the matching group or becomes a new group with count 1. The lookup by EPC throws
     * if no row has that EPC, so it must follow the add for that tag.
     */
    private fun goodsDataCollapsedRecalc(epc: String?) {
        rwl.writeLock().lock()
        try {
            val good =
                goodsData.first { it.epc == epc }.copy()
            val searchGood =
                goodsDataCollapsed.firstOrNull { it.required == good.required && it.BC == good.BC }
            if (searchGood != null) {
                searchGood.count++
            } else
                goodsDataCollapsed.add(
                    good
                )
            countTotal = goodsDataCollapsed.sumOf { it.count }

        } finally {
            rwl.writeLock().unlock()
        }
        // The UI refresh and the sound run after the lock is released. The refresh itself is
        // posted to the main thread.
        dataTabReCalculateFromSearch()
        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
    }

    /**
     * Plays the sound on the caller's thread, then runs dataTabCalculate on the main dispatcher.
     * It can only be called from a coroutine.
     */
    private suspend fun dataTabCalculateMainThread() {
        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
        withContext(Dispatchers.Main) {
            dataTabCalculate()
        }
    }

    /**
     * Sales documents (type 2) take the buy price, and every other type takes the sell price. The
     * planned total comes from foundGood.restTotal, which callers set just before the call.
     */
    private fun addSearchTag(epc: String?) {
        var price = foundGood.priceSell
        if (Constants.glDocType == 2) price = foundGood.priceBuy
        goodsData.add(
            GoodsHexData(
                foundGood.tagID,
                1,
                foundGood.restTotal,
                foundGood.desc,
                foundGood.extCode,
                foundGood.GUID,
                foundGood.BC,
                price,
                epc,
                true
            )
        )
    }

    /**
     * Tags already read in another task are added as non-required rows, so they are shown but left
     * out of every save step.
     */
    private fun addScanTag(epc: String?) {
        goodsData.add(
            GoodsHexData(
                gtinScan,
                1,
                0,
                scanGood.desc,
                scanGood.extCode,
                scanGood.GUID,
                scanGood.BC,
                scanGood.priceBuy,
                scanGood.EPC,
                false
            )
        )
    }

    /**
     * Unknown tags get placeholder catalog fields and the localized unknown_label description.
     * They are non-required, so they are never saved.
     */
    private fun addUnknownTag(epc: String?) {
        goodsData.add(
            GoodsHexData(
                gtinScan,
                1,
                0,
                activity!!.getString(R.string.unknown_label),
                "1",
                0,
                "",

                0.0F,
                epc,
                false
            )
        )
    }

    /**
     * Full rebuild: each group keeps the first row the set yields, with its count replaced by the
     * group's sum. For example, required rows for one barcode with counts 1, 1 and 3 become one
     * row with count 5. Only adding to the set means callers must reset it first. With no rows,
     * countTotal keeps its old value.
     */
    internal fun dataTabCalculate() {
        if (goodsData.size > 0) {
            val distinctGoodsData =
                goodsData.distinctBy { Pair(it.BC, it.required) }// Сгруппировали коллекцию по BC и required
            for (g in distinctGoodsData) {
                val tempGood = g.copy()
                val sum =
                    goodsData.filter { it.BC == tempGood.BC && it.required == tempGood.required }
                        .sumOf { it.count }
                tempGood.count = sum
                goodsDataCollapsed.add(tempGood)
            }
            countTotal = goodsDataCollapsed.sumOf { it.count }
        }

        // The UI update also makes tvSave clickable, which enables the scan keys and the save
        // label.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                docstoreditAdapterData.updateList(goodsDataCollapsed.toList())
                countData.text = resources!!.getString(R.string.count) + ": " + countTotal
                pbLayoutMain.visibility = View.GONE
                this@TaskDocstoreditView.tvSave.isClickable = true
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Refreshes the UI from the current collapsed set without regrouping. It sums the counts again
     * instead of reading countTotal.
     */
    private fun dataTabReCalculate() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                docstoreditAdapterData.updateList(goodsDataCollapsed.toList())
                countData.text =
                    resources!!.getString(R.string.count) + ": " + goodsDataCollapsed.sumOf { it.count }
                this@TaskDocstoreditView.tvSave.isClickable = true
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * The annotation covers only launching the coroutine. The adapter update itself runs later on
     * the main thread under mutex. Unlike dataTabCalculate, this never changes tvSave.
     */
    @Synchronized
    private fun dataTabReCalculateFromSearch() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                mutex.withLock {
                    docstoreditAdapterData.updateList(goodsDataCollapsed.toList())
                }
                countData.text = resources!!.getString(R.string.count) + ": " + countTotal
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }


    /**
     * The detail view opens only outside selection mode. Its rows use the same filter and EPC sort
     * as delSelectedRowsInner, so selected positions map to the same rows there. Rows with count
     * 0, such as planned lines with nothing read, are left out.
     */
    private fun onDataItemClick(view: View, position: Int, BC: String, required: Boolean) {
        if (selectedItems.isEmpty()) {
            detailLayout.visibility = View.VISIBLE
            selectedBC = BC
            selectedRequired = required
            tvSave.visibility = View.GONE
            //ClearSelectedItemsFlag
            selectedItems = ArrayList<Int>()
            val goodsList: List<GoodsHexData> =
                goodsData.filter { i -> i.BC == BC && i.required == required && i.count > 0 }
                    .sortedBy { it.epc }.toList()
            docstoreditAdapterDataRow = TaskDocstoreditAdapterDataRow(
                goodsList, activity!!, { view, index ->
                    onDataRowItemClick(view, index)
                }, { view, index ->
                    onDataRowItemLongClick(view, index)
                }
            )
            rvDataRow.adapter = docstoreditAdapterDataRow
            toolbar.setNavigationOnClickListener { toolbarNavigation() }
        }
    }

    /**
     * A short tap toggles selection only after a long press has started selection mode.
     */
    internal fun onDataRowItemClick(view: View, position: Int) {
        if (selectedItems.isNotEmpty())
            showHideListViewRowInner(view, position)
    }

    /**
     * A long press always toggles the row and connects the delete label to this group's rows.
     */
    internal fun onDataRowItemLongClick(view: View?, position: Int) {
        showHideListViewRowInner(view, position)
        tvDel.setOnClickListener { delSelectedRowsInner() }
    }

    /**
     * Selection is kept only as positions and row background colors. Selecting a row again clears
     * it.
     */
    private fun showHideListViewRowInner(view: View?, position: Int) {

        //ShowHideSelectedLogic
        if (!selectedItems.contains(position)) {
            view!!.setBackgroundColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.selected_row
                )
            )
            selectedItems.add(position)
        } else {
            view!!.setBackgroundColor(
                ContextCompat.getColor(
                    activity!!,
                    android.R.color.white
                )
            )
            selectedItems.remove(position)
        }

        // While rows are selected, the navigation icon first clears the selection. Only the next
        // press closes the detail view.
        if (selectedItems.isNotEmpty()) {
            tvDel.visibility = View.VISIBLE
            toolbar.setNavigationOnClickListener {
                // Сброс выделения строк
                selectedItems.clear()
                docstoreditAdapterDataRow.notifyDataSetChanged()
                tvDel.visibility = View.GONE
                toolbar.setNavigationOnClickListener { toolbarNavigation() }
            }
        } else {
            tvDel.visibility = View.GONE
            toolbar.setNavigationOnClickListener { toolbarNavigation() }
        }
    }

    /**
     * Closes the detail view and makes the navigation icon go back again.
     */
    internal fun toolbarNavigation() {
        this.tvSave.visibility = View.VISIBLE
        detailLayout.visibility = View.GONE
        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
    }


    /**
     * Deletion asks for confirmation. The row list is rebuilt with the same filter and sort as the
     * detail view, so each stored position finds its row, and positions past the end are skipped.
     * The collapsed set is then reset and fully recalculated.
     */
    private fun delSelectedRowsInner() {
        AlertDialog.Builder(activity!!)
            .setTitle(resources!!.getString(R.string.deleteSelectedItems))
            .setPositiveButton(
                resources!!.getString(R.string.yes)
            ) { _, _ ->
                // Удаление выделенных строк и пересчёт свёрнутого списка
                val rows = goodsData.filter { it.BC == selectedBC && it.required == selectedRequired && it.count > 0 }
                    .sortedBy { it.epc }
                goodsData.removeAll(selectedItems.mapNotNull { rows.getOrNull(it) })
                selectedItems.clear()
                goodsDataCollapsed = Collections.synchronizedSet(ArraySet())
                dataTabCalculate()
                tvDel.visibility = View.GONE
                toolbarNavigation()
            }
            .setNegativeButton(resources!!.getString(R.string.no)) { dialog, _ -> dialog.cancel() }
            .create().show()
    }


    internal fun saveDocument(mcomment: String) {
        val idDoc = Constants.glDocId
        val typeID = Constants.glDocType
        val contractorID = Constants.glSelectedContractorId
        val sourceLocID = Constants.glSelectedSourceWarehouseId
        val destLocID = 0
        // Each required row's price times count is rounded to 2 places before summing. For
        // example, 10.456 × 2 = 20.912 rounds to 20.91. A null price throws.
        val summ = goodsData.filter { it.required }.sumOf { round((it.price!! * it.count).toDouble(), 2) }
        val currID: Int = Constants.glSelectedCurrencyId
        val comment: String = mcomment
        val userID = 1

        val timestamp = System.currentTimeMillis() * 10000 + 621355968000000000
        val taskID = Constants.glTaskId

        val categoryID = 0
        val unloaded: Int = 0

        val doc =
            Documents(
                idDoc,
                typeID,
                contractorID,
                sourceLocID,
                destLocID,
                summ,
                currID,
                comment,
                userID,
                timestamp.toLong(),
                taskID,
                categoryID,
                unloaded
            )

        // Nothing is written unless some required row has a non-null EPC. A positive glDocId
        // updates the existing document, otherwise a new one is inserted. Each path continues in
        // its success callback.
        if (goodsData.any { it.epc != null && it.required }) {
            if (Constants.glDocId > 0) presenter.updateDocument(doc)
            else presenter.insertDocument(doc)
        }
    }


     /**
      * Writes one line per required collapsed row, priced at that row's price.
      */
     override fun onUpdateDocSuccess() {
        val docData = ArrayList<DocData>()
        for (g in goodsDataCollapsed.filter { it.required }) {
            val id: Int = Constants.glDocId
            val goodsId: Int = g.GUID
            val price: Float? = g.price
            // The count is the collapsed row's own count. Example: price 10.5 × count 3 = 31.5.
            val sum: Double =
                round(
                    (price!! * g.count.toFloat()).toDouble(),
                    2
                )
            docData.add(DocData(0, id, goodsId, price, sum))
        }
        presenter.saveDocData(docData)
    }

    override fun onSaveDocumentSuccess(idDoc: Int) {
        // The new id is stored before the lines are saved, so onSaveDocDataSuccess tags the rows
        // with this document.
        Constants.glDocId = idDoc
        val docData = ArrayList<DocData>()
        for (g in goodsDataCollapsed.filter { it.required }) {
            val id: Int = idDoc
            val goodsId: Int = g.GUID
            val price: Float? = g.price
            val sum: Double =
                round(
                    (price!! * g.count.toFloat()).toDouble(),
                    2
                )
            docData.add(DocData(0, id, goodsId, price, sum))
        }
        presenter.saveDocData(docData)
    }

    private fun round(x: Double, digits: Int = 2): Double =
        "%.${digits}f".format(x).replace(',', '.')
                .toDouble()


    /**
     * One tag record per required row with a non-null EPC. Barcode-counted rows with an empty EPC
     * carry their full count, and tag rows carry 1.
     */
    override fun onSaveDocDataSuccess() {
        val docTags = ArrayList<DocTags>()
        for (g in goodsData.filter { it.epc != null && it.required }) {
            docTags.add(
                DocTags(
                    0,
                    g.epc,
                    g.BC,
                    g.count,
                    g.GUID,
                    Constants.glDocId,
                    Constants.glSelectedSourceWarehouseId
                )
            )
        }
        presenter.saveDocTags(docTags)
    }

    /**
     * This is the last step of the save chain, so the screen closes only after the tags are
     * written.
     */
    override fun onSaveDocTagsSuccess() {
        showMessage(R.string.document_saved)
        activity!!.onBackPressed()

    }


    override fun onLoadGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>) {
        Constants.glListGoodsUnitsBcTagId = goods
    }

    override fun onLoadGoodsUnitsBcTagIdSuccessAll(goods: List<GoodsUnitsBcTagId>) {
        Constants.glListGoodsUnitsBcTagIdAll = goods
    }

    /**
     * With overrun display on, only goods at the selected source warehouse are searchable. The
     * entries are copied, so edits to them do not change the global catalog list.
     */
    private fun getGoodsFiltered() {
        Constants.searchableGoods = if (Constants.tasksOverrunDisplay)
            Constants.glListGoodsUnitsBcTagIdAll!!
                .filter { it.locID == Constants.glSelectedSourceWarehouseId }
                .map { it.copy() }
        else Constants.glListGoodsUnitsBcTagIdAll!!
            .map { it.copy() }

    }

    /**
     * searchTags and scanBarcodeSuccess read this and the catalog lists straight from Constants,
     * so they depend on these callbacks having run.
     */
    override fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<TaskDocDataGoodsTags>) {
        Constants.glTaskListGoodsUnitsBcTagIdAlreadyScan = docDataGoodsTags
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

    override fun onLoadDocstoreditError(throwable: Throwable?) {
        showMessage(R.string.docstore_load_error)
    }

    override fun getLayoutId() = R.layout.taskdocstoredit_view

    override fun getToolbarTitleId() = R.string.docstore

    override fun injectDependencies() {
        DaggerTaskDocstoreditComponent.builder().appComponent(LogisticApp.component)
            .taskDocstoreditModule(TaskDocstoreditModule())
            .build().inject(this)
    }

    /**
     * Releases both scanners and clears the shared key manager and window marker before the base
     * class detaches.
     */
    override fun onDetach(view: View) {
        Constants.eventReceiver.unregisterButtonClick()
        barcodeScanner.StopScan()
        barcodeScanner.destroy()
        rfidManager.setOffLongScan()
        Constants.keyManager = null
        Constants.glWindow = null
        super.onDetach(view)
    }


    override fun onDestroy() {
        super.onDestroy()
        this.tvSave.visibility = View.GONE
    }

}
