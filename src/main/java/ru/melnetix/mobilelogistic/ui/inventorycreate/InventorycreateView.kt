/*
 * Runs an inventory-counting screen. It loads the selected warehouse's goods, then all goods, then
 * tags already scanned elsewhere and, for a saved document, that document's tags; the presenter's
 * success callbacks request the next load in turn. RFID reads and barcodes are matched against
 * searchableGoods and stored in goodsData, one entry per tag or barcode packaging.
 * goodsDataCollapsed keeps one entry per barcode and required flag with summed counts for the data
 * tab. The reminder tab shows warehouse rests minus the required counts. The hardware trigger
 * works only once a calculation has made the save button clickable. Saving is also a chain: the
 * document, then its rows, then its tags.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.util.Log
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
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.barcode.BarcodeCallback
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Constants.Companion.documentsFilterScan
import ru.melnetix.data.common.Constants.Companion.glDocId
import ru.melnetix.data.common.Constants.Companion.glDocType
import ru.melnetix.data.common.Constants.Companion.glGoodsWarehouse
import ru.melnetix.data.common.Constants.Companion.glGoodsWarehouseAll
import ru.melnetix.data.common.Constants.Companion.glListGoodsUnitsBcTagIdAlreadyScan
import ru.melnetix.data.common.EventReceiver
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.data.common.SoundManager
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.data.rfid.model.Scanhex
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

/**
 * Conductor controller that implements the contract's view callbacks and gets trigger presses
 * through KeyTrigger. Its state lives in fields that are shared by the main thread, IO coroutines
 * and TagThread.
 */
class InventorycreateView : BaseView(),
    InventorycreateContract.View,
    KeyTrigger {
    /**
     * Working copy of the warehouse goods with rests reduced by the counted goods. Both reminder
     * calculations rebuild it under mutex on the main dispatcher, replacing the whole list each
     * time.
     */
    var mutGoodsReminder: List<GoodsWarehouse> = Collections.synchronizedList(ArrayList<GoodsWarehouse>())

    /**
     * Read from the SELECT_WAREHOUSE preference and replaced by glSelectedSourceWarehouseId for an
     * existing document. Zero blocks saving in onSave; otherwise it becomes the document's
     * sourceLocID and every tag's locID.
     */
    internal var selWarehouse: Int = 0 //выбранный Склад
    @Inject
    lateinit var presenter: InventorycreatePresenter
    @Inject
    lateinit var rfidManager: RfidAccess
    @Inject
    lateinit var barcodeScanner: BarcodeAccess


    @BindView(R.id.view_pager) lateinit var viewPager : ViewPager
    @BindView(R.id.detail_view_data) lateinit var rvDataRow : RecyclerView
    @BindView(R.id.tab_layout) lateinit var tabLayout: TabLayout
    /**
     * Dark overlay behind the loader, shown by startAnim while the trigger is held and hidden by
     * stopAnim.
     */
    @BindView(R.id.inventoryDarkBackground) lateinit var darkLayout: RelativeLayout
    /**
     * Holds rvDataRow, the per-tag detail list of one collapsed row. onDataItemClick shows it;
     * toolbarNavigation and startScan hide it.
     */
    @BindView(R.id.detailLayout) lateinit var detailLayout: RelativeLayout
    @BindView(R.id.documentLoader) lateinit var loader: ImageView
    /**
     * Main progress overlay: visible from onAttach until the first data or reminder calculation
     * hides it, and set again while reminderTabCalculateFromSearch recounts.
     */
    @BindView(R.id.pbLayoutMain) lateinit var pbLayoutMain: RelativeLayout
    /**
     * pbLayoutData and pbLayoutReminder are not bound. renderPageAdapter looks them up from the
     * pager pages, and SaveClickListener shows pbLayoutData while saving.
     */
    lateinit var pbLayoutData: RelativeLayout
    lateinit var pbLayoutReminder: RelativeLayout

    /**
     * Both are set to rootView of a pager child, the top of the view hierarchy, so lookups through
     * them search the whole screen.
     */
    lateinit var viewData: View
    lateinit var viewReminder : View
    lateinit var rvData : RecyclerView
    lateinit var countData : TextView
    lateinit var rvReminder : RecyclerView
    lateinit var countReminder : TextView
    lateinit var pBTitle : TextView
    //Общее количество в рамках одной операции (считаем в т.ч. по 2 отсканированные одной и той же etalon товар)
    private var countTotalData : Int = 0
    private var countTotalReminder : Int = 0
    /**
     * Runs the loader animation loop built in startAnimLoop; stopAnim and onDetach remove its
     * callbacks, which ends the loop.
     */
    private var handler: Handler = Handler()
    /**
     * Created in onAttach on the main thread, so its handleMessage runs there; TagThread sends it
     * one message for each tag it adds.
     */
    private var handlerTag: Handler? = null
    /**
     * Iterating needs synchronized on the set itself, and reassigning the var also replaces that
     * lock object.
     */
    //Все считанные метки, по одной записи на метку
    var goodsData : MutableSet<GoodsHexData> = Collections.synchronizedSet(ArraySet<GoodsHexData>()) //текущие данные по документу - они же в 1 закладке (детальная таблица)
    //Метки, сгруппированные по штрихкоду и требуемому количеству
    var goodsDataCollapsed : MutableSet<GoodsHexData> = Collections.synchronizedSet(ArraySet<GoodsHexData>()) // То же что и goodsData - но без EPC (свернутая таблица)

    /**
     * Goods that a scanned barcode or tag must match. When documentsFilterScan is on these are
     * copies of the selected warehouse's goods, otherwise copies of all goods. The list stays
     * empty until onLoadGoodsWarehouseAllSuccess receives a non-empty list.
     */
    var searchableGoods : List<GoodsWarehouse> = ArrayList()
    /**
     * Copies of the selected warehouse's goods. renderPageAdapter builds the reminder adapter from
     * it, but that happens before the loads finish, so on first attach the adapter starts empty
     * and reminderTabCalculate fills it later.
     */
    var reminderSearchableGoods : List<GoodsWarehouse> = ArrayList()

    //Переменные дополнительного окна, поиска
    lateinit var tempGood: GoodsHexData
    private var scan: Scanhex? = null
    /**
     * Last EPC read by the scanning loops, shared by searchTags, TagThread and scanBarcodeSuccess.
     * scanBarcodeSuccess sets it to an empty string, so barcode entries carry an empty EPC.
     */
    var epc : String? = ""
    lateinit var routerPagerAdapter: RouterPagerAdapter
    /**
     * Per-read flag in TagThread. It is set once a branch has added the tag, so the later branches
     * in the same pass skip it.
     */
    var foundTag : Boolean = false
    lateinit var countLayout : LinearLayout
    /**
     * Adapter of the detail list. Its rows are goodsData entries of one barcode, sorted by EPC.
     */
    internal lateinit var inventoryCreateAdapterDataRow : InventoryCreateAdapterDataRow
    internal lateinit var tvDel : TextView
    private lateinit var tvSave : TextView
    lateinit var toolbar: Toolbar
    lateinit var tvTitle: TextView
    private lateinit var inventorycreateAdapterData: InventorycreateAdapterData
    private lateinit var inventorycreateAdapterReminder: InventorycreateAdapterReminder
    /**
     * Preferences file MAIN, read in onAttach for the reminder tab, the default warehouse and the
     * scan filters.
     */
    lateinit var pref: SharedPreferences
    /**
     * Read from SHOWMAINASSETS. It decides whether the pager has a third reminder page and whether
     * either reminder calculation runs at all.
     */
    private var showReminder : Boolean = false

    /**
     * GTIN hex of the last tag read. It is matched against goods' tagID and stored as gtinHex of
     * unknown and already-scanned entries.
     */
    var gtinScan : String? = ""
    /**
     * Built by startAnimLoop. It restarts the loader drawable and reposts itself every millisecond
     * until the handler's callbacks are removed.
     */
    lateinit var runnable: Runnable
    /**
     * Already-scanned unit matched by EPC; addScanTag reads its fields, so it must be assigned
     * just before that call.
     */
    lateinit var scanGood : DocDataGoodsTags
    /**
     * Goods row matched by barcode or tag ID. addSearchTag builds the new entry from it, so
     * callers set it first.
     */
    lateinit var foundGood : GoodsWarehouse
    /**
     * Selected positions, shared by the collapsed list and the detail list. Plain clicks toggle
     * selection only while this list is non-empty; the data adapter is handed the list on creation
     * and on each updateList.
     */
    var selectedItems : ArrayList<Int> = ArrayList<Int>()
    /**
     * Barcode of the collapsed row whose detail list is open; ShowHideRowClickListener rebuilds
     * the detail list from it.
     */
    var selectedBC: String = ""

    /**
     * Held as a write lock in goodsDataCollapsedRecalc and as a read lock in addEPCToList around
     * their collapsed-list updates.
     */
    private val rwl = ReentrantReadWriteLock()
    /**
     * Coroutine mutex taken on the main dispatcher by dataTabReCalculateFromSearch and both
     * reminder calculations, so their adapter updates do not interleave.
     */
    private val mutex = Mutex()
    lateinit var coroutine: Job
    internal var isFlashOn = false
    private var isCollapsed = false
    private var locFrom:Int = 0
    private var locTo:Int = 0
    public var needToUpLoc:Boolean = true
    internal var goodsBC = mutableListOf<String>()

    // UI
    override fun getLayoutId(): Int = R.layout.inventorycreate_view

    /**
     * Binds the key receiver and barcode callback on every attach. The pager, adapters, toolbar
     * views, tag handler and load chain are set up only while goodsDataCollapsed is empty, so
     * reattaching with counted goods keeps them. Any exception is logged, not rethrown, and skips
     * whatever setup follows it.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        try {
            // A fresh receiver is bound to this view on each attach; onDetach unregisters it.
            Constants.eventReceiver = EventReceiver(activity!!, this)

            if (goodsDataCollapsed.isEmpty()) {
                // Mode 0 is Context.MODE_PRIVATE.
                pref = activity!!.getSharedPreferences("MAIN", 0)
                showReminder = pref.getBoolean("SHOWMAINASSETS", false)

                // Must run before the adapter below is created, because it assigns rvData and the
                // count views from the pager pages.
                renderPageAdapter()
                pbLayoutMain.visibility = View.VISIBLE

                // The adapter starts from a snapshot of the collapsed set. Clicks go to
                // onDataItemClick and long clicks to onDataItemLongClick, with the barcode and
                // required flag of the row.
                inventorycreateAdapterData = InventorycreateAdapterData(
                        goodsDataCollapsed.toList(), activity!!.baseContext,
                        selectedItems,
                        { view: View, position: Int, BC:String, required: Boolean ->
                            onDataItemClick(view, position, BC, required) },
                        { view: View, position: Int ->
                            onDataItemLongClick(view, position)
                        }
                )
                rvData.adapter = inventorycreateAdapterData

                // Binds the presenter to this view before the loads below call back into it.
                presenter.start(this)

                Constants.glDocDataGoodsTags = null

                //подготовка перед загрузкой
                selWarehouse = pref!!.getInt("SELECT_WAREHOUSE", 0)
                // An existing document (glDocId > 0) uses its own source warehouse instead of the
                // saved default.
                if (Constants.glDocId > 0) {
                    selWarehouse = Constants.glSelectedSourceWarehouseId
                }
                // The filter flag is the third comma-separated field. With the default ",,false"
                // the split gives "", "" and "false", so the flag is false. A stored value with
                // fewer than three fields throws, and the catch then skips the rest of this setup.
                Constants.documentsFilterScan = pref!!.getString("DocumentsFilterScan",  ",,false")!!.split(',')[2].toBoolean()
                // These settings are stored as strings, so toBoolean gives true only for "true" in
                // any letter case; anything else, including a missing key, gives false.
                Constants.showUnknownOrScan = pref!!.getString("ShowUnknownGoodTags",  "false")!!.toBoolean()
                Constants.checkGoodRests = pref!!.getString("CheckGoodRests",  "false")!!.toBoolean()


                // Starts the load chain: warehouse goods, then all goods, then the document's tags.
                GlobalScope.launch (Dispatchers.IO) {
                    loadGoodsWarehouseForView(presenter, this@InventorycreateView)
                }

                toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar

                tvTitle = toolbar.findViewById<View>(R.id.tv_title) as TextView
                // A saved document shows the inventory title; a new one uses the screen's toolbar
                // title.
                if (Constants.glDocId > 0)
                    tvTitle.text = resources?.getString(R.string.inventory)
                else
                    tvTitle.text = resources?.getString(this.toolbarTitleId)

                tvDel = toolbar.findViewById<View>(R.id.tv_del) as TextView

                tvSave = toolbar.findViewById<View>(R.id.tv_save) as TextView
                // Save is visible but not clickable until a data or reminder calculation finishes.
                // keyDown and keyUp check the same flag, so scanning stays off until then.
                tvSave.visibility = View.VISIBLE
                tvSave.setOnClickListener{ onSave() }
                tvSave.isClickable = false


                // The message object is the EPC followed by "@". Splitting "ABC@" on "@" gives
                // "ABC" and "", and index 0 is passed on, followed by the success sound.
                handlerTag = object: Handler() {
                    override fun handleMessage(msg: Message) {
                        addEPCToList(
                            (""+msg.obj.toString()).split("@".toRegex())
                                .toTypedArray()[0]
                        )

                        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
                    }
                }

            }

            // Set on every attach, outside the first-setup block, because onDetach destroys the
            // scanner. Error reports are ignored.
            barcodeScanner.setCallBack(activity, object: BarcodeCallback {
                override fun success(barcode: String) {
                    scanBarcodeSuccess(barcode)
                }
                override fun error(error: String) {

                }
            })

            // Marks this screen as the current window; onDetach and onDestroy set it back to null.
            Constants.glWindow = "InventorycreateView"
        } catch (ex: Exception) { Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath) }
    }


    /**
     * Adds one read of a tag already in goodsData to the collapsed list. It copies the entry with
     * that EPC, then either raises the count of the collapsed entry with the same required flag,
     * barcode and description or inserts the copy. Unlike goodsDataCollapsedRecalc, the match also
     * compares desc. With no entry for the EPC, first throws and the catch only logs.
     */
    fun addEPCToList(epc: String) {
        rwl.readLock().lock()
        try {
            // Копия данных из строки данных
            val g = goodsData.first { it.epc == epc }.copy()

            //ищем суперэлемент в массиве
            val found = goodsDataCollapsed.any { it.required == g.required && it.BC == g.BC && it.desc == g.desc }
            if (found) {
                //если элемент суперэлемент было изменено количество, чтоб изменить списке
                var temp = goodsDataCollapsed.first{ it.required == g.required && it.BC == g.BC && it.desc == g.desc }!!
                temp.count++

            } else {
                goodsDataCollapsed.add(g)
            }

            // The total is summed again over all collapsed entries rather than incremented.
            // Entries of count 2 and 3 give 5.
            countTotalData = goodsDataCollapsed.sumBy { it.count.toInt() }

            inventorycreateAdapterData!!.updateList(goodsDataCollapsed!!.toList(), selectedItems!!)

            countData.text = "${resources!!.getString(R.string.count)}: $countTotalData"
        } catch (ex: Exception) { Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath) }
        finally { rwl.readLock().unlock() }
    }




    /**
     * Trigger pressed. Ignored until tvSave is clickable; otherwise it starts the overlay
     * animation, then the scan.
     */
    override fun keyDown() {
        if (tvSave.isClickable) {
            startAnim()
            startScan()
        }
    }

    /**
     * Trigger released. It stops the device first, then recounts the reminder from what was
     * scanned, then hides the overlay.
     */
    override fun keyUp() {
        if (tvSave.isClickable) {
            stopScan()
            reminderTabCalculateFromSearch()
            stopAnim()
        }
    }

    /**
     * Receives the stored tags of an existing document, adds them to goodsData and aggregates them
     * into the collapsed list. A failure while adding is logged on the main dispatcher, and both
     * calculations still run.
     */
    override fun onLoadDocDataGoodsTagsSuccess(docDataGoodsTags: List<GoodsHexData>) {

        try {
            goodsData.addAll(docDataGoodsTags)
        } catch (ex: Exception) {
            GlobalScope.launch(Dispatchers.Main) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }

        dataTabCalculate()

        reminderTabCalculate()
    }

    /**
     * Builds the pager with two or three pages, then reads the data and reminder views through the
     * pager's children by index. The data adapter is created afterwards in onAttach; the reminder
     * adapter is created here.
     */
    private fun renderPageAdapter() {
        routerPagerAdapter = object : RouterPagerAdapter(this) {
            override fun configureRouter(router: Router, position: Int) {
                // Pages: 0 - info, 1 - data, 2 - reminder (only when the reminder tab is shown)
                if (!router.hasRootController()) {
                    // A root is set only once per router, so a router that already has a
                    // controller keeps it.
                    when (position) {
                        0 -> router.setRoot(RouterTransaction.with(InventorycreatePageInfo()))
                        1 -> router.setRoot(RouterTransaction.with(InventorycreatePageData()))
                        2 -> router.setRoot(RouterTransaction.with(InventorycreatePageReminder()))
                    }
                }
            }

            override fun getCount(): Int {
                // The third page exists only with showReminder; page 0 is info and page 1 is data.
                return if (showReminder) 3 else 2
            }
        }

        viewPager.adapter = routerPagerAdapter
        // A limit of 3 keeps every page attached, so the views found below stay valid when the tab
        // changes.
        viewPager.offscreenPageLimit = 3
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.getTabAt(0)!!.text = resources?.getString(R.string.info)
        tabLayout.getTabAt(1)!!.text = resources?.getString(R.string.data)
        tabLayout.isEnabled = true
        // rootView is the top of the view hierarchy, so the lookups below search the whole screen,
        // not only this page.
        viewData = viewPager[1].rootView
        rvData = viewData.findViewById<View>(R.id.recycler_view_data) as RecyclerView

        countData = viewData.findViewById<View>(R.id.dataFragmentCount) as TextView
        countLayout = viewData.findViewById<View>(R.id.footer) as LinearLayout
        pbLayoutData = viewData.findViewById<View>(R.id.pbLayoutData) as RelativeLayout
        pBTitle = viewData.findViewById<View>(R.id.pBTitle) as TextView

        rvData.layoutManager = GridLayoutManager(activity, 1)

        // rvDataRow is the bound detail list outside the pager; both lists use a single-column
        // grid.
        rvDataRow.layoutManager = GridLayoutManager(activity, 1)

        if (showReminder) {
            tabLayout.getTabAt(2)!!.text = resources?.getString(R.string.reminder)
            viewReminder = viewPager[2].rootView
            rvReminder = viewReminder.findViewById<View>(R.id.recycler_view_reminder) as RecyclerView

            countReminder = viewReminder.findViewById<View>(R.id.reminderFragmentCount) as TextView

            pbLayoutReminder = viewReminder.findViewById<View>(R.id.pbLayoutReminder) as RelativeLayout

            rvReminder.layoutManager = GridLayoutManager(activity, 1)

            // The reminder list shows only goods with a positive rest.
            val searchReminderList = reminderSearchableGoods.filter { it.rest > 0 }.toList()

            inventorycreateAdapterReminder = InventorycreateAdapterReminder(searchReminderList)
            rvReminder.adapter = inventorycreateAdapterReminder
        }
    }

    override fun onLoadAllGoodsSuccess(goods: List<GoodsWarehouse>) {

    }


    /**
     * Step of the load chain: stores the warehouse goods globally and requests all goods with
     * argument 0.
     */
    override fun onLoadGoodsWarehouseSuccess(goods: List<GoodsWarehouse>) {
        // The stored warehouse goods always reflect the selected warehouse, even when empty.
        glGoodsWarehouse = goods
        presenter.loadGoodsWarehouseAll(0)
    }

    /**
     * Stores the units whose tags were scanned elsewhere; searchTags and TagThread check EPCs
     * against it. For a saved document the document's tags load next, and
     * onLoadDocDataGoodsTagsSuccess calculates. For a new document (glDocId 0) the tabs are
     * calculated right away, which ends loading. A negative glDocId does neither.
     */
    override fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<DocDataGoodsTags>) {
        glListGoodsUnitsBcTagIdAlreadyScan = docDataGoodsTags
        if (glDocId > 0) {
            presenter.loadDocDataGoodsTags(glDocId)
        }

        if (glDocId == 0) {
            dataTabCalculate()
            reminderTabCalculate()
        }
    }

    /**
     * Builds the match lists as copies, so later changes to their rests leave the global lists
     * untouched. With an empty result both lists keep their previous contents, but the chain still
     * goes on to the tag load.
     */
    override fun onLoadGoodsWarehouseAllSuccess(goods: List<GoodsWarehouse>) {
        if (goods.isNotEmpty()) {
            glGoodsWarehouseAll = goods
            searchableGoods = ArrayList<GoodsWarehouse>()
            if (documentsFilterScan) {
                searchableGoods = glGoodsWarehouse!!.map { it.copy() }
            } else {
                searchableGoods = glGoodsWarehouseAll!!.map { it.copy() }
            }

            reminderSearchableGoods = glGoodsWarehouse!!.map { it.copy() }

        }

        presenter.loadAllDocDataGoodsTags(glDocId, glDocType)
    }

    /**
     * Checks both conditions and shows a message for each one that fails. When both fail, the
     * pager ends on the info page with the warehouse message last. Only when both pass does the
     * comment dialog open; its Save button runs SaveClickListener.
     */
    override fun onSave() {

        var readyToSave = true

        // Only required entries count, so a list holding only unknown or already-scanned tags is
        // treated as empty.
        if (!goodsData.any { it.required }) {
            viewPager.currentItem = 1
            showMessage(R.string.goods_list_empty)
            readyToSave = false
        }

        if (selWarehouse == 0) {
            viewPager.currentItem = 0
            showMessage(R.string.check_warehouse_setup)
            readyToSave = false
        }

        if (readyToSave) {
            val alertLayout = activity!!.layoutInflater.inflate(R.layout.dialog_save_document, null)

            val alert = AlertDialog.Builder(activity as Context)
            alert.setView(alertLayout)

            val comment = alertLayout.findViewById<EditText>(R.id.comment)
            alert.setTitle(resources?.getString(R.string.enter_comment))

            alert.setPositiveButton(resources?.getString(R.string.save), SaveClickListener(comment))

            val alertDialog = alert.create()
            alertDialog.show()
        }
    }

    /**
     * Handles one barcode, ignored unless some searchable goods have that BC. Barcode entries use
     * an empty EPC, so repeat scans raise the count of that one entry instead of adding rows. With
     * documentsFilterScan on, a scan is dropped once the required counts reach the first entry's
     * totalCount: counts 2 and 1 against totalCount 3 give 3 < 3, which is false.
     */
    private fun scanBarcodeSuccess(barcode: String) {
        if (searchableGoods.any { it.BC == barcode }) { //если товар найден в списке товаров склада
            foundGood = searchableGoods.filter { it.BC == barcode }[0]

            epc = ""

            if (goodsData.any { it.BC == barcode && it.required }) {
                //проверка на фильтр остатков
                val passStockFilter: Boolean = if (Constants.documentsFilterScan) {
                    val countByGoodStock = (goodsData.filter { it.BC == barcode && it.required })
                            .sumBy { it.count }
                    val itemsOnStock = (goodsData.filter { it.BC == barcode && it.required })[0].totalCount
                    countByGoodStock < itemsOnStock
                } else {
                    true
                }

                if (passStockFilter) {
                    // Entries read by RFID have a non-empty EPC, so the first barcode scan of such
                    // goods still adds its own empty-EPC entry beside them.
                    if (!goodsData.any { it.BC == barcode && it.epc!!.isEmpty() && it.required }){ // еще нет такого товара , который упаковка
                        addSearchTag(epc) // запись с новым EPC
                    } else {//такой товар УПАКОВКА уже есть
                        (goodsData
                                .filter { it.BC == barcode && it.epc!!.isEmpty() && it.required })
                                .forEach { it.count = it.count + 1 }
                    }
                } else {
                    return
                }
            } else {
                addSearchTag(epc) // запись с новым EPC
            }

            // The collapsed entry is matched by required flag and barcode, the same key as
            // dataTabCalculate. The existing entry gains one, or a copy of the first matching
            // goodsData entry is inserted.
            val g = goodsData.first { it.BC == barcode && it.required }.copy()
            if (goodsDataCollapsed.any { it.required == g.required && it.BC == barcode }) {
                    val data = goodsDataCollapsed.first { it.required == g.required && it.BC == g.BC}
                    data.count = data.count + 1
            } else {
                goodsDataCollapsed.add(g)
            }

            // Both calculations post their UI work to the main dispatcher.
            dataTabReCalculate()
            reminderTabCalculate()
        }
    }

    /**
     * Clears any selection and closes the detail list before scanning. The barcode scanner is used
     * when Constants.useBarcode is set, otherwise the RFID reader. Any failure stops the scan and
     * the animation.
     */
    private fun startScan(){
        try{
            selectedItems.clear()
            tvSave.visibility = View.VISIBLE
            tvDel.visibility = View.GONE
            detailLayout.visibility = View.GONE
        if (Constants.useBarcode){
            barcodeScanner.StartScan(getApplicationContext())
        }
        else {
            startInventory()
        }
    }
        catch (e: Exception){
            stopScan()
            stopAnim()
        }
    }

    /**
     * Shows the dark overlay and starts the loader loop on the main dispatcher.
     */
    private fun startAnim(){
        darkLayout.visibility = View.VISIBLE
        GlobalScope.launch (Dispatchers.Main) { startAnimLoop() }
    }

    /**
     * Hides the overlay, stops the loader drawable and removes every pending callback of handler,
     * which ends the loop from startAnimLoop. Any exception here is swallowed, including the one
     * thrown when runnable was never built.
     */
    private fun stopAnim(){
        darkLayout.visibility = View.GONE
        GlobalScope.launch(Dispatchers.Main) {
            try{
                val drawable: Drawable = loader.drawable
                if (drawable is Animatable) {
                    drawable.stop()
                }
                handler.postDelayed(runnable, 0)
                handler.removeCallbacksAndMessages(null)
                handler.removeMessages(0)
            }
            catch (e: Exception){
            }
        }
    }

    /**
     * Stops whichever device startScan chose, using the same useBarcode flag.
     */
    private fun stopScan(){
        if (Constants.useBarcode){
            barcodeScanner.StopScan()
        }
        else
        {
            rfidManager.setOffLongScan()
        }
    }

    /**
     * Switches the reader to long scan only when it is not already working, then polls tags with
     * searchTags on the IO dispatcher while readerWork stays true.
     */
    private  fun startInventory(){
        if(!rfidManager.getReaderWork()) //Запускаем READER если он выключен
        {
            rfidManager.setOnLongScan()
        }

        GlobalScope.launch(Dispatchers.IO){
            searchTags()
        }

    }

    // Пока считыватель работает, разбирает метки на найденные, неизвестные и уже отсканированные товары
    suspend fun searchTags() {
        // A read is skipped when goodsData already holds its EPC. Otherwise it is checked, in
        // order, as warehouse goods, as an unknown tag and as an already-scanned unit. The first
        // check needs the EPC to be absent from the already-scanned list and the third needs it
        // present, so those two never both add the same read.
        try {
            //TODO: вызывать только при включенной кнопке сканирования
            while (rfidManager.readerWork) {
                // A null read is skipped and the loop checks readerWork again.
                val scan = rfidManager.scanhexModel
                if (scan != null) {
                    //получаем тэг
                    epc = scan.epc
                    gtinScan = scan.gtinHex

                    //  если уже есть это значение в рассчете
                    if (goodsData.any { it.epc == epc  } ) {
                        continue
                    }

                    var check5: Boolean
                    searchableGoods?.let {
                        val check1 =
                            it.isNotEmpty() && it.any { it.tagID == gtinScan }
                        val check3: Boolean
                        var check4: Boolean
                        // The already-scanned list must be loaded; if it is null, the !! throws
                        // and the catch below ends the loop.
                        val check2 = check1 && !Constants.glListGoodsUnitsBcTagIdAlreadyScan!!
                            .any { it.EPC == epc }  //EPC еще не отсканирован

                        check5 = check1 && check2  // условие 1 is true false
                        if (check5) {
                            foundGood = it.first {
                                it.tagID == gtinScan
                            } //полученный цэг это товар - заполняем
                            check3 =
                                (goodsData.any {
                                    (it.BC == foundGood.BC)
                                }
                                        )
                            check4 = check5

                            // With documentsFilterScan on and this barcode already present, a new
                            // tag is accepted only while the summed count stays below the first
                            // entry's totalCount. Counts summing to 4 against totalCount 5 admit
                            // one more tag; the next gives 5 < 5 and is refused.
                            if (check3) {
                                if (Constants.documentsFilterScan) {  //проверка настроек фильтрации сканирования
                                    var curCount =
                                        goodsData.filter {
                                            (it.BC == foundGood.BC)
                                        }
                                            .sumBy { it.count }
                                    var totalCount = goodsData.first {
                                        (it.BC == foundGood.BC)
                                    }.totalCount
                                    check4 = (curCount < totalCount)
                                }
                            }
                            if (check4) {
                                // Adds the tag, then puts it into the collapsed list and refreshes
                                // the data tab. goodsDataCollapsedRecalc finds the new entry by
                                // this EPC.
                                addSearchTag(epc)
                                goodsDataCollapsedRecalc(epc)

                            }


                        }
                    }

                    // Unknown tags are recorded only with showUnknownOrScan, and only once all
                    // goods are loaded, since an empty or null all-goods list makes check5 false.
                    if (Constants.showUnknownOrScan) {
                        check5 = !Constants.glGoodsWarehouseAll
                            .isNullOrEmpty() //проверка условия 1 это товар вообще?
                                && !Constants.glGoodsWarehouseAll!!
                            .any { it.tagID == gtinScan }
                        //проверка условия 1
                        if (check5) {
                            addUnknownTag(epc)
                            goodsDataCollapsedRecalc(epc)
                        }
                    }

                    // The already-scanned path also depends on showUnknownOrScan and adds a
                    // non-required entry built from that unit.
                    check5 = Constants.showUnknownOrScan //если можно показывать сканированные
                    check5 = check5 && Constants.glListGoodsUnitsBcTagIdAlreadyScan!!
                        .any { it.EPC == epc }

                    if (check5) {
                        val epcGood = Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.first { it.EPC == epc } //полученный цэг это товар - заполняем
                        scanGood = epcGood
                        addScanTag()
                        goodsDataCollapsedRecalc(scanGood.EPC)
                    }

                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop; it is written to Logcat on the main dispatcher, not to
            // the application log file.
            GlobalScope.launch(Dispatchers.Main) {
                Log.e("InventorycreateView", e.message, e)
            }
        }
    }

    //Вывод данных в табличную часть с агрегацией по ШТРИХкоду
    internal suspend fun goodsDataCollapsedRecalc(epc: String?) {
        // Adds one tag to the collapsed list under the write lock. The entry with the same
        // required flag and barcode gains one, or a copy of the tag's entry is inserted; a third
        // tag of one goods turns count 2 into 3. The lock is released before the UI refresh, which
        // the caller waits for, and the success sound follows.
        rwl.writeLock().lock()
        try {
            // Throws when no goodsData entry has this EPC; the finally still releases the lock,
            // and searchTags' catch ends its loop.
            val tempValue = goodsData.first { it.epc == epc }.copy()
            if (goodsDataCollapsed.any { it.required == tempValue.required && it.BC == tempValue.BC }) {
                val data =
                    goodsDataCollapsed.first { it.required == tempValue.required && it.BC == tempValue.BC }
                data.count += 1
            } else {
                goodsDataCollapsed.add(tempValue)
            }
            countTotalData = goodsDataCollapsed.sumBy { it.count }
        } finally {
            rwl.writeLock().unlock()
        }
        dataTabReCalculateFromSearch()
        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
    }

    /**
     * Returns length characters drawn from A–Z, a–z and 0–9 with Kotlin's default random source; a
     * length of 0 or less gives an empty string.
     */
    fun getRandomString(length: Int): String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    /**
     * Appends one required entry for foundGood with count 1. The third argument is the expected
     * quantity, and the EPC is the given value, empty for barcode scans.
     */
    private fun addSearchTag(epcVal: String?) {
        goodsData.add(
            GoodsHexData(
                foundGood.tagID,
                1,
                // Expected: the rest in the counted warehouse (searchableGoods may hold every warehouse's rows).
                glGoodsWarehouse?.firstOrNull { it.BC == foundGood.BC }?.rest ?: 0,
                foundGood.desc,
                foundGood.extCode,
                foundGood.GUID,
                foundGood.BC,
                foundGood.priceSell,
                epcVal,
                true
            )
        )
    }

    /**
     * Entry for a unit scanned elsewhere: gtinHex from the last read, count 1, expected quantity
     * 0, details and EPC from scanGood, and required false. It is shown but left out of saving and
     * the reminder.
     */
    private fun addScanTag() {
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
     * Placeholder for a tag that matches no goods: unknown label, empty barcode, price 0 and
     * required false. Every unknown tag has that barcode and flag, so all of them collapse into a
     * single row.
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
                0f,
                epc,
                false
            )
        )
    }

    /**
     * Builds the collapsed list from goodsData: one copy per distinct barcode and required pair,
     * with count set to the sum over that pair. Tags of one barcode with counts 1, 1 and 3 give
     * one entry of count 5. The set is not cleared first, so this expects goodsDataCollapsed to be
     * empty, as it is right after loading.
     */
    @Synchronized
    private fun dataTabCalculate() {
        if (goodsData.size > 0) {
            for (d in (goodsData.distinctBy { Pair(it.BC, it.required) })) {
                val tempValue = d.copy()
                tempValue.count =
                    goodsData.filter { it.BC == tempValue.BC && it.required == tempValue.required }
                        .sumBy { it.count }
                goodsDataCollapsed.add(tempValue)
            }
            countTotalData = goodsDataCollapsed.sumBy { it.count }
        }
        // Runs after the counts are set. Without the reminder tab, this is where the main overlay
        // is hidden and saving is enabled.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                inventorycreateAdapterData.updateList(goodsDataCollapsed.toList(), selectedItems)
                countData.text =
                    resources!!.getString(R.string.count) + ": " + countTotalData
                if (!showReminder) {
                    pbLayoutMain.visibility = View.GONE
                    tvSave.isClickable = true
                }
            } catch (e: Exception) {
                Logger.addLogs(e, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Redraws the data tab from the collapsed list without rebuilding it. The shown total is
     * summed fresh instead of read from countTotalData, and saving is enabled.
     */
    @Synchronized
    internal fun dataTabReCalculate() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                inventorycreateAdapterData.updateList(goodsDataCollapsed.toList(), selectedItems)
                countData.text =
                    resources!!.getString(R.string.count) + ": " + goodsDataCollapsed.sumBy { it.count }
                tvSave.isClickable = true
            } catch (e: Exception) {
                Logger.addLogs(e, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    // Switches to the data tab, refreshes it from the collapsed goods and waits for the update
    suspend fun dataTabReCalculateFromSearch() {
        // join suspends the caller, searchTags on the IO dispatcher, until this main-thread update
        // has finished.
        val job = GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                // Holding the mutex keeps this update from interleaving with a reminder
                // recalculation, which holds it across its own adapter update.
                mutex.withLock {
                    inventorycreateAdapterData.updateList(
                        goodsDataCollapsed.toList(),
                        selectedItems
                    )
                }
                // Shows countTotalData, which the caller set under the write lock.
                countData.text = "${resources!!.getString(R.string.count)}: $countTotalData"
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
        job.join()
    }

    //Table on page tab. Call and calculate async
    @Synchronized
    fun reminderTabCalculate() {
        // Without the reminder tab nothing runs here, including the overlay hiding;
        // dataTabCalculate covers that case.
        if (!showReminder) return
        GlobalScope.launch(Dispatchers.Main) {
            try {
                mutex.withLock {
                    // Each run starts from fresh copies of the warehouse goods, so counts already
                    // subtracted are never subtracted again.
                    mutGoodsReminder = Collections.synchronizedList(ArrayList())
                    if (!Constants.glGoodsWarehouse.isNullOrEmpty()) {
                        mutGoodsReminder = Constants.glGoodsWarehouse!!.map { it.copy() }
                        // Subtract the counted required goods from the remaining stock
                        if (goodsDataCollapsed.any { it.required }) {
                            // Each warehouse goods with a tag ID is reduced by the first required
                            // collapsed entry with the same tag hex and barcode, floored at 0.
                            // Rest 5 with count 7 gives 0; rest 5 with count 2 gives 3.
                            for (remind in mutGoodsReminder)
                                if (remind.tagID != null)
                                    for (goods in goodsDataCollapsed.filter { it.required }) {
                                        if (remind.tagID!! == goods.gtinHex &&
                                            remind.BC == goods.BC) {
                                            if (remind.rest - goods.count < 0) {
                                                remind.rest = 0
                                            } else {
                                                remind.rest = remind.rest - goods.count
                                            }
                                            break
                                        }
                                    }
                        }
                    }
                    inventorycreateAdapterReminder.updateList(
                        mutGoodsReminder.filter { it.rest > 0 }
                    )
                    // The shown total is the sum of positive rests: rests 3, 0 and 2 show 5.
                    countReminder.text = "${resources!!.getString(R.string.count)}: " +
                            "${mutGoodsReminder.filter { it.rest > 0 }.sumBy { it.rest }}"
                    // Hides the overlay and enables saving even when nothing was subtracted; with
                    // the reminder tab, loading ends here.
                    pbLayoutMain.visibility = View.GONE
                    tvSave.isClickable = true
                }
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * Перерасчет остатка при поиске
     */
    @Synchronized private fun reminderTabCalculateFromSearch() {
        // Same subtraction as reminderTabCalculate, run when the trigger is released. It turns the
        // overlay on and saving off at the start and restores both at the end, all inside the
        // mutex.
        if (showReminder) GlobalScope.launch (Dispatchers.Main) {
            try {
                mutex.withLock {
                    pbLayoutMain.visibility = View.VISIBLE
                    tvSave.isClickable = false
                    mutGoodsReminder = Collections.synchronizedList(mutableListOf())

                    Constants.glGoodsWarehouse?.takeIf { it.isNotEmpty() }?.let { mutGoodsReminder = Constants.glGoodsWarehouse!!.map { it.copy() } }
                    // Уменьшаем остаток на столько, сколько уже набрано
                    if (goodsDataCollapsed.any { it.required }) {
                        for (m in mutGoodsReminder) {
                            if (m.tagID != null) {
                                for (g in goodsDataCollapsed.filter { it.required }) {
                                    if (m.tagID!! == g.gtinHex && m.BC == g.BC) {
                                        if (m.rest - g.count < 0) m.rest = 0 else m.rest =
                                                m.rest - g.count
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Только положительные остатки
                    inventorycreateAdapterReminder.updateList(mutGoodsReminder.filter { it.rest > 0 })
                    countReminder.text =
                            resources!!.getString(R.string.count) + ": " + mutGoodsReminder.filter { it.rest > 0 }.sumBy { it.rest }
                    pbLayoutMain.visibility = View.GONE
                    tvSave.isClickable = true
                }
            }
            catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    /**
     * In selection mode a click toggles the row. Otherwise it opens the detail list of that row's
     * goodsData entries and hides save. selectedItems is replaced by a new empty list, and the
     * detail adapter gets that new list.
     */
    private fun onDataItemClick(view: View, position: Int, BC: String, required: Boolean) {
        if (selectedItems.isNotEmpty()) showHideListViewRow(view, position) else {
            detailLayout.visibility = View.VISIBLE
            selectedBC = BC
            tvSave.visibility = View.GONE
            selectedItems = ArrayList()
            // Detail rows must match both BC and the required flag, and they are ordered by EPC,
            // as DelSelectedRowsInnerListener indexes them.
            val list = goodsData.filter { it.BC == BC && it.required == required }.sortedBy { it.epc }.toList()
            inventoryCreateAdapterDataRow = InventoryCreateAdapterDataRow(list, activity!!.baseContext, selectedItems,
                    { v: View, i: Int -> onDataRowItemClick(v, i) }, { v: View, i: Int -> onDataRowItemLongClick(v, i) }
            )
            rvDataRow.adapter = inventoryCreateAdapterDataRow
            // Navigation now closes the detail list instead of leaving the screen.
            toolbar.setNavigationOnClickListener { toolbarNavigation() }
        }
    }

    /**
     * A long click starts or extends selection and points delete at whole-row removal, replacing
     * any detail-row delete handler.
     */
    private fun onDataItemLongClick(view: View, position: Int) {
        showHideListViewRow(view, position)
        tvDel.setOnClickListener { delSelectedRows() }
    }

    /**
     * Toggles the position and paints the row. For a list of Int, Kotlin's remove(position)
     * removes that value, not the element at that index; removeAt is the index form. The redraw
     * lets the adapter see the changed selection.
     */
    private fun showHideListViewRow(view: View, position: Int) {
        if (!selectedItems.contains(position)) {
            ((rvData.adapter as InventorycreateAdapterData).getViewByPosition(position) as LinearLayout)
                .setBackgroundColor(ContextCompat.getColor(activity!!, R.color.selected_row))
            selectedItems.add(position) } else {
            ((rvData.adapter as InventorycreateAdapterData).getViewByPosition(position) as LinearLayout)
                .setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
            selectedItems.remove(position)
        }
        dataTabReCalculate()
        if (selectedItems.isNotEmpty()) {
            tvDel.visibility = View.VISIBLE
            tvSave.visibility = View.GONE
            // With a selection, navigation clears it and closes the detail view, but only while
            // the data list has rows. With no selection it reverts to plain detail-closing
            // navigation.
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
            toolbar.setNavigationOnClickListener { toolbarNavigation() }
        }
    }

    override fun injectDependencies(){
        DaggerInventorycreateComponent.builder()
            .appComponent(LogisticApp.component)
            .inventorycreateModule(InventorycreateModule())
            .build()
            .inject(this)
    }

    override fun onLoadInventorycreateError(throwable: Throwable) {
        showMessage(R.string.inventorycreate_load_error)
    }

    /**
     * Stores the new document's ID, then builds one row per required collapsed entry, with price
     * and rounded sum, and hands the rows to the presenter. Tag records are built later in
     * onSaveDocDataSuccess.
     */
    override fun onSaveDocumentSuccess(idDoc: Int) {
        Constants.glDocId = idDoc

        val dataDocsList = mutableListOf<DocData>()
        // Only required entries become document rows. Summ is the price times the entry's own
        // count, rounded to 2 decimals: 12.5 × 3 gives 37.5.
        goodsDataCollapsed.filter { it.required }.forEach { dataDocsList.add(DocData(ID = 0, docID = idDoc, GUID = it.GUID,
            price = it.price, summ = (it.price!! * it.count).toDouble().round(2))) }

        presenter.saveDocData(dataDocsList)
    }

    /**
     * Same rows as onSaveDocumentSuccess, but for an existing document whose ID is already in
     * glDocId.
     */
    override fun onUpdateDocSuccess() {
        val dataDocsList = mutableListOf<DocData>()
        goodsDataCollapsed.filter { it.required }.forEach { dataDocsList.add(DocData(ID = 0, docID = Constants.glDocId, GUID = it.GUID,
            price = it.price, summ = (it.price!! * it.count).toDouble().round(2))) }

        presenter.saveDocData(dataDocsList)
    }

    /**
     * Builds one record per required goodsData entry, that is per tag or per barcode packaging
     * entry, with its EPC, count, the document ID and selWarehouse as location.
     */
    override fun onSaveDocDataSuccess() {
        var docTagsList = mutableListOf<DocTags>()
        goodsData.filter { it.required }.forEach{
            docTagsList.add(DocTags(
                ID = 0,
                epc =  it.epc,
                BC = it.BC,
                count = it.count,
                GUID = it.GUID,
                docID = Constants.glDocId,
                locID = selWarehouse
            ))
        }

        presenter.saveDocTags(docTagsList)
    }

    /**
     * The final save step shows its message on the main dispatcher.
     */
    override fun onSaveDocTagsSuccess() {
        GlobalScope.launch(Dispatchers.Main) {
            // Выполнение в главном потоке
            showMessage(R.string.document_saved)
        }
    }

    /**
     * After confirmation, removes each selected collapsed row together with every goodsData entry
     * of the same barcode and required flag. Positions go from highest to lowest because the list
     * is rebuilt from the set for each one: with rows 1 and 3 selected, row 3 goes first and row 1
     * still points at the same entry. Both sets are replaced by new synchronized sets.
     */
    internal fun delSelectedRows(){
        AlertDialog.Builder(activity!!)
            .setTitle(resources!!.getString(R.string.deleteSelectedItems))
            .setPositiveButton(resources!!.getString(R.string.yes),
                DialogInterface.OnClickListener { dialog, which ->

                    try {
                        if (selectedItems.isNotEmpty())
                        {
                            selectedItems.sortedDescending().forEach { row_id ->

                                tempGood = goodsDataCollapsed.toList()[row_id]

                                goodsData = Collections.synchronizedSet(goodsData.filter {
                                    !(it.BC == tempGood.BC
                                            && it.required == tempGood.required)
                                }.toMutableSet())

                                goodsDataCollapsed = Collections.synchronizedSet(goodsDataCollapsed.filter {
                                    !(it.BC == tempGood.BC
                                            && it.required == tempGood.required)
                                }.toMutableSet())
                            }

                            // Once no tags remain, the collapsed list is emptied too.
                            if (goodsData.size == 0){
                                goodsDataCollapsed.clear()
                            }

                            dataTabReCalculate()
                            reminderTabCalculate()

                            tvDel.visibility = View.GONE
                            tvSave.visibility = View.VISIBLE
                            toolbarNavigation()

                            selectedItems.clear()
                        }
                    }
                    catch (ex:Exception) {
                        Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
                    }}
            )
            .setNegativeButton(resources!!.getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which -> })
            .create()
            .show()
    }

    /**
     * A plain click on a detail row toggles it only while something is already selected.
     */
    internal fun onDataRowItemClick(v: View?, position: Int){
        if (selectedItems.isNotEmpty()) {
            showHideListViewRowInner(v, position)
        }
    }

    /**
     * A long click selects a detail row and points delete at removing single tags.
     */
    internal fun onDataRowItemLongClick(v: View?, position: Int) {
        showHideListViewRowInner(v, position)

        tvDel.setOnClickListener{
            delSelectedRowsInner()
        }
    }

    /**
     * Same toggling as showHideListViewRow, but it paints the clicked view itself and leaves the
     * save button as it is.
     */
    private fun showHideListViewRowInner(v: View?, position: Int){
        if(!selectedItems.contains(position)) {
            v!!.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.selected_row))
            selectedItems.add(position)
        }
        else {
            v!!.setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
            selectedItems.remove(position)
        }

        if (selectedItems.isNotEmpty())
        {
            tvDel.visibility = View.VISIBLE

            // Navigation with a selection clears it before closing the detail list.
            toolbar.setNavigationOnClickListener {
                tvDel.visibility = View.GONE
                selectedItems.clear()

                toolbarNavigation()
            }
        }
        else {
            tvDel.visibility = View.GONE

            toolbar.setNavigationOnClickListener {
                toolbarNavigation()
            }
        }
    }

    /**
     * Closes the detail list, shows save again and makes navigation leave the screen. Opening a
     * detail list later replaces this listener again.
     */
    internal fun toolbarNavigation(){

        tvSave.visibility = View.VISIBLE
        detailLayout.visibility = View.GONE
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Cancelling the dialog leaves the selection and the lists unchanged.
     */
    private fun delSelectedRowsInner(){
        AlertDialog.Builder(activity!!)
            .setTitle(resources!!.getString(R.string.deleteSelectedItems))
            // DelSelectedRowsInnerListener removes the selected tags of the opened goods row; the
            // toolbar then returns to its normal state.
            .setPositiveButton(resources!!.getString(R.string.yes)) { dialog, which ->
                DelSelectedRowsInnerListener(this).onClick(dialog, which)
                toolbarNavigation()
            }
            .setNegativeButton(resources!!.getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which -> })
            .create()
            .show()
    }

    /**
     * Called from SaveClickListener on the IO dispatcher. A document with glDocId > 0 is updated,
     * otherwise it is inserted; the presenter's success callbacks go on to rows and tags.
     */
    internal fun saveDocument(mcomment:String){

        // Summ adds each entry's price times count, each rounded to 2 decimals; 10.0×2 and 3.333×3
        // give 20.0 + 10.0 = 30.0. A null price throws here. Timestamp turns milliseconds into units of
        // 10000 per millisecond and adds a fixed offset.
        val dataDocs = Documents(
            ID = Constants.glDocId,
            typeID = Constants.glDocType,
            contractorID = null,
            sourceLocID = selWarehouse,
            destLocID = null,
            summ = goodsData.filter { it.required }.sumOf { (it.price!! * it.count).toDouble().round(2) },
            currID = 1,
            comment = mcomment,
            userID = 1,
            timestamp = System.currentTimeMillis() * 10000 + 621355968000000000L,
            taskID = null,
            categoryID = 0,
            unloaded = 0)

        if (Constants.glDocId > 0)
            presenter.updateDocument(dataDocs)
        else
            presenter.insertDocument(dataDocs)
    }

    override fun getToolbarTitleId(): Int = R.string.inventorycreate_screen_title

    /**
     * Removes the animation callbacks, unregisters the key receiver, clears the global window and
     * key manager, and stops and destroys the barcode scanner; onAttach sets a new scanner
     * callback each time. The RFID long scan is switched off. A failure is logged, and
     * super.onDetach still runs.
     */
    override fun onDetach(view: View) {
        try {
            handler.removeCallbacksAndMessages(null)
            Constants.eventReceiver.unregisterButtonClick()
            Constants.glWindow = null
            Constants.keyManager = null
            barcodeScanner.run {
                StopScan()
                destroy()
            }
            rfidManager.setOffLongScan()
            tvDel.visibility = View.GONE
        } catch (ex: java.lang.Exception) {
            Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
        }
        super.onDetach(view)
    }

    /**
     * Switches the RFID long scan off again and hides save. Errors are logged before
     * super.onDestroy runs.
     */
    override fun onDestroy() {
        try {
            stopWork()
            Constants.glWindow = null
            tvSave.visibility = View.GONE
            Constants.keyManager = null
        } catch (ex: java.lang.Exception) {
            Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
        }
        super.onDestroy()
    }

    /**
     * Polling loop on its own thread. Each read is classified as an unknown tag, an
     * already-scanned unit or warehouse goods, and foundTag limits it to one added entry. Each
     * added tag is sent to handlerTag, whose handler adds it to the collapsed list on the main
     * thread.
     */
    inner class TagThread : Thread() {
        override fun run() {
            try {
                while (rfidManager.readerWork) {
                    val scan = rfidManager.scanhexModel
                    if (scan != null) {
                        epc = scan.epc
                        gtinScan = scan.gtinHex
                        foundTag = false
                        epc = epc + getRandomString(10)
                        gtinScan = gtinScan + getRandomString(3)
                        // The message object is the EPC plus "@"; handlerTag splits it off again.
                        val msg = handlerTag!!.obtainMessage()
                        msg.obj = epc + "@"
                        // Unknown branch: the GTIN matches none of all goods, and the EPC is not
                        // yet in goodsData.
                        if (!Constants.glGoodsWarehouseAll.isNullOrEmpty()) {
                            Constants.glGoodsWarehouseAll!!.run {
                                if(any { it.tagID == scan.gtinHex }){
                                  //it's a product in the warehouse
                                } else{
                                    if (goodsData.any { it.epc == scan.epc }){
                                        //it's a tag that was already included into the document
                                    } else {
                                        if(Constants.showUnknownOrScan)
                                        {
                                            addUnknownTag(epc)
                                            foundTag = true
                                            handlerTag!!.sendMessage(msg)
                                        }
                                        else{
                                            //do not show an unknown
                                        }
                                    }
                                }
                            }
                        }
                        // The already-scanned branch runs only when no earlier branch took the tag
                        // in this pass.
                        if (Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.any { it.EPC == scan.epc } && (!goodsData.any { it.epc == scan.epc }) && Constants.showUnknownOrScan && !foundTag) {
                            scanGood = Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.first { it.EPC == scan.epc }.copy()
                            addScanTag()
                            foundTag = true
                            handlerTag!!.sendMessage(msg)
                        }
                        if (!goodsData.any { it.epc == scan.epc }) {
                            if (!searchableGoods.isNullOrEmpty()) {
                                if (searchableGoods!!.any { it.tagID == scan.gtinHex }) {
                                    if (!Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.any { it.EPC == scan.epc })
                                        if (!foundTag){
                                            foundGood = searchableGoods!!.first { it.tagID == scan.gtinHex }.copy()
                                            // Accepts the goods tag when its GTIN is not yet in
                                            // goodsData, when the filter is off, or when the
                                            // filter is on and the summed count is below the first
                                            // entry's totalCount. Counts summing to 2 against
                                            // totalCount 2 are refused.
                                            if(!goodsData.any { a -> a.gtinHex == scan.gtinHex } || (Constants.documentsFilterScan && goodsData.filter { a-> a.gtinHex == scan.gtinHex}.sumOf { a->a.count}<goodsData.first {a-> a.gtinHex == scan.gtinHex}.totalCount) || (!Constants.documentsFilterScan)) {
                                                addSearchTag(epc)
                                                foundTag = true
                                                handlerTag!!.sendMessage(msg)
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                // Any exception ends the loop; it is logged on the main dispatcher.
                GlobalScope.launch(Dispatchers.Main) {
                    Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
                }
            }
        }
    }

    private fun stopWork() {
        rfidManager.setOffLongScan()
    }

    /**
     * Formats with the given number of decimals in the default locale, then turns a decimal comma
     * into a point before parsing. With 2 decimals, 37.456 becomes 37.46.
     */
    private fun Double.round(decimals: Int = 2): Double {
        val res=String.format("%." + decimals + "f", this).replace(',','.')
        return res.toDouble()
    }

    /**
     * Goes back, then points delete at whole-row removal.
     */
    inner class ToolbarNavigationListener : View.OnClickListener {

        override fun onClick(v: View) {
            activity!!.onBackPressed()
            tvDel.setOnClickListener {
                delSelectedRows()
            }
        }
    }

    /**
     * Shows the data page's progress views, then calls saveDocument on the IO dispatcher and,
     * after it returns, pops back on the main dispatcher.
     */
    inner class SaveClickListener (private val comment: EditText)
        : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            pbLayoutData.visibility = View.VISIBLE
            pBTitle.visibility = View.VISIBLE
            GlobalScope.launch(Dispatchers.IO) {
                saveDocument(comment.text.toString())
                GlobalScope.launch(Dispatchers.Main) {
                    // Back to the list it was opened from: the documents' or a task's.
                    if (!router.popToTag("INVENTORYLIST")) router.popToTag("INVENTORYTASKLIST")
                }
            }
        }
    }

    // Writes an exception raised while searching tags to the application log
    private suspend fun logError(e: Exception) {
        Logger.addLogs(e, activity!!.applicationContext, Constants.logPath)
    }

    /**
     * Clears the selection and rebuilds the detail list for selectedBC, sorted by EPC. Unlike
     * onDataItemClick, it filters by barcode only. It does nothing when the detail list is empty.
     */
    inner class ShowHideRowClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (rvDataRow.adapter!!.itemCount > 0) {
                selectedItems.clear()
                inventoryCreateAdapterDataRow = InventoryCreateAdapterDataRow (
                    goodsData.filter { it.BC ==  selectedBC}.sortedBy { it.epc },
                    activity!!.baseContext,
                    selectedItems,
                    ::onDataRowItemClick,
                    ::onDataRowItemLongClick
                )
                rvDataRow.adapter = inventoryCreateAdapterDataRow
                tvDel.visibility = View.GONE
                toolbar.setNavigationOnClickListener { toolbarNavigation() }
            }
        }
    }

    /**
     * Builds the runnable that starts the loader drawable and reposts itself after 1 ms, then
     * posts it once. The loop runs until stopAnim or onDetach removes the handler's callbacks.
     */
    private suspend fun startAnimLoop() {
            runnable = Runnable {
                val drawable = loader.drawable
                if (drawable is Animatable) {
                    (drawable as Animatable).start()
                }
                handler.postDelayed(runnable, 1)
            }
            handler.postDelayed(runnable, 1)
    }

}
