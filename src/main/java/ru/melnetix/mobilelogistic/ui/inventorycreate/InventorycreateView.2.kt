package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.data.rfid.model.Scanhex
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

class InventorycreateView : BaseView(),
    InventorycreateContract.View,
    KeyTrigger {
    /**
     * Single calls are synchronized, but iteration must hold the list's own lock.
     */
    override var mutGoodsReminder: MutableList<GoodsWarehouse> = Collections.synchronizedList(ArrayList<GoodsWarehouse>())

    internal var selWarehouse: Int = 0
    @Inject
    lateinit var presenter: InventorycreatePresenter
    @Inject
    lateinit var rfidManager: RfidAccess
    @Inject
    lateinit var barcodeScanner: BarcodeAccess


    @BindView(R.id.view_pager) lateinit var viewPager : ViewPager
    @BindView(R.id.detail_view_data) lateinit var rvDataRow : RecyclerView
    @BindView(R.id.tab_layout) lateinit var tabLayout: TabLayout
    @BindView(R.id.inventoryDarkBackground) lateinit var darkLayout: RelativeLayout
    @BindView(R.id.detailLayout) lateinit var detailLayout: RelativeLayout
   @BindView(R.id.documentLoader) lateinit var loader: ImageView
    @BindView(R.id.pbLayoutMain) lateinit var pbLayoutMain: RelativeLayout
    /**
     * Not bound by ButterKnife; reading before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pbLayoutData: RelativeLayout
    lateinit var pbLayoutReminder: RelativeLayout

    lateinit var viewData: View
    lateinit var viewReminder : View
    lateinit var rvData : RecyclerView
    lateinit var countData : TextView
    lateinit var rvReminder : RecyclerView
    lateinit var countReminder : TextView
    lateinit var pBTitle : TextView
    private var countTotalData : Int = 0
    private var countTotalReminder : Int = 0
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this view and throws
     * if that thread has no Looper.
     */
    private var handler: Handler = Handler()
    private var handlerTag: Handler? = null
    /**
     * Exposed as read-only Set, so writes need a mutable reference. Iterating needs synchronized
     * on the set itself, and reassigning the var also replaces that lock object.
     */
    var goodsData : Set<GoodsHexData> = Collections.synchronizedSet(ArraySet<GoodsHexData>())
    var goodsDataCollapsed : Set<GoodsHexData> = Collections.synchronizedSet(ArraySet<GoodsHexData>())

    var searchableGoods : List<GoodsWarehouse> = ArrayList()
    var reminderSearchableGoods : List<GoodsWarehouse> = ArrayList()

    lateinit var tempGood: GoodsHexData
    private var scan: Scanhex? = null
    /**
     * Starts as an empty string, not null, so an unset value may be either.
     */
    var epc : String? = ""
    lateinit var routerPagerAdapter: RouterPagerAdapter
    var foundTag : Boolean = false
    lateinit var countLayout : LinearLayout
    internal lateinit var inventoryCreateAdapterDataRow : InventoryCreateAdapterDataRow
    internal lateinit var tvDel : TextView
    private lateinit var tvSave : TextView
    lateinit var toolbar: Toolbar
    lateinit var tvTitle: TextView
    private lateinit var inventorycreateAdapterData: InventorycreateAdapterData
    private lateinit var inventorycreateAdapterReminder: InventorycreateAdapterReminder
    lateinit var pref: SharedPreferences
    private var showReminder : Boolean = false

    var gtinScan : String? = ""
    lateinit var runnable: Runnable
    lateinit var scanGood : DocDataGoodsTags
    lateinit var foundGood : GoodsWarehouse
    private var selectedItems : ArrayList<Int> = ArrayList<Int>()
    private var selectedBC: String = ""

    private val rwl = ReentrantReadWriteLock()
    /**
     * The Mutex suspends coroutines and is not reentrant, so locking it again from a coroutine
     * that already holds it never resumes. The read-write lock above blocks threads and is
     * reentrant.
     */
    private val mutex = Mutex()
    lateinit var coroutine: Job

}
