package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Constants.Companion.documentsFilterScan
import ru.melnetix.data.common.Constants.Companion.glDocId
import ru.melnetix.data.common.Constants.Companion.glDocType
import ru.melnetix.data.common.Constants.Companion.glGoodsWarehouse
import ru.melnetix.data.common.Constants.Companion.glGoodsWarehouseAll
import ru.melnetix.data.common.Constants.Companion.glListGoodsUnitsBcTagIdAlreadyScan
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

/**
 * Screen for creating an inventory document, with info, data and an optional reminder tab.
 */
class InventorycreateView : BaseView(), InventorycreateContract.View, KeyTrigger {

    @Inject
    lateinit var presenter: InventorycreatePresenter

    lateinit var rvData: RecyclerView
    lateinit var rvReminder: RecyclerView
    lateinit var viewData: View
    lateinit var viewReminder: View
    lateinit var routerPagerAdapter: RouterPagerAdapter
    lateinit var countData: TextView
    lateinit var countReminder: TextView
    lateinit var pbLayoutData: RelativeLayout
    lateinit var pbLayoutReminder: RelativeLayout
    lateinit var pBTitle: TextView
    lateinit var countLayout: LinearLayout

    @BindView(R.id.detail_view_data)
    lateinit var rvDataRow: RecyclerView

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    var showReminder: Boolean = false

    internal lateinit var goodsData: MutableSet<GoodsHexData>

    private lateinit var inventorycreateAdapterReminder: InventorycreateAdapterReminder

    /**
     * A failure while adding the loaded tags is only logged, and both tabs are recalculated either
     * way. The log write runs on the main dispatcher and needs the controller to still have an
     * activity.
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

    private fun renderPageAdapter() {
        routerPagerAdapter = object : RouterPagerAdapter(this) {
            override fun configureRouter(router: Router, position: Int) {
                // Pages: 0 - info, 1 - data, 2 - reminder (only when the reminder tab is shown)
                if (!router.hasRootController()) {
                    when (position) {
                        0 -> router.setRoot(RouterTransaction.with(InventorycreatePageInfo()))
                        1 -> router.setRoot(RouterTransaction.with(InventorycreatePageData()))
                        2 -> router.setRoot(RouterTransaction.with(InventorycreatePageReminder()))
                    }
                }
            }

            override fun getCount(): Int {
                // Must match configureRouter: page 2 exists only when showReminder is true.
                return if (showReminder) 3 else 2
            }
        }

        viewPager.adapter = routerPagerAdapter
        // A limit of 3 keeps every page's view alive, so the lookups below can find the data and
        // reminder views wherever the pager is.
        viewPager.offscreenPageLimit = 3
        tabLayout.setupWithViewPager(viewPager)
        // Tabs 0 and 1 always exist because the count is at least 2. Tab 2 is only touched when
        // showReminder is set.
        tabLayout.getTabAt(0)!!.text = resources?.getString(R.string.info)
        tabLayout.getTabAt(1)!!.text = resources?.getString(R.string.data)
        tabLayout.isEnabled = true
        // rootView is the window's top view, so these lookups search the whole hierarchy rather
        // than only page 1.
        viewData = viewPager[1].rootView
        rvData = viewData.findViewById<View>(R.id.recycler_view_data) as RecyclerView

        countData = viewData.findViewById<View>(R.id.dataFragmentCount) as TextView
        countLayout = viewData.findViewById<View>(R.id.footer) as LinearLayout
        pbLayoutData = viewData.findViewById<View>(R.id.pbLayoutData) as RelativeLayout
        pBTitle = viewData.findViewById<View>(R.id.pBTitle) as TextView

        rvData.layoutManager = GridLayoutManager(activity, 1)

        rvDataRow.layoutManager = GridLayoutManager(activity, 1)

        if (showReminder) {
            tabLayout.getTabAt(2)!!.text = resources?.getString(R.string.reminder)
            viewReminder = viewPager[2].rootView
            rvReminder = viewReminder.findViewById<View>(R.id.recycler_view_reminder) as RecyclerView

            countReminder = viewReminder.findViewById<View>(R.id.reminderFragmentCount) as TextView

            pbLayoutReminder = viewReminder.findViewById<View>(R.id.pbLayoutReminder) as RelativeLayout

            rvReminder.layoutManager = GridLayoutManager(activity, 1)

            // Only goods with a positive rest are listed. reminderSearchableGoods must already be
            // set by onLoadGoodsWarehouseAllSuccess, or this access throws.
            val searchReminderList = reminderSearchableGoods.filter { it.rest > 0 }.toList()

            inventorycreateAdapterReminder = InventorycreateAdapterReminder(searchReminderList)
            rvReminder.adapter = inventorycreateAdapterReminder
        }
    }

    override fun onLoadAllGoodsSuccess(goods: List<GoodsWarehouse>) {

    }


    override fun onLoadGoodsWarehouseSuccess(goods: List<GoodsWarehouse>) {
        // An empty result keeps the previously stored warehouse goods.
        if (goods.isNotEmpty()) {
            glGoodsWarehouse = goods
        }
        // Next step of the load chain: warehouse goods, then all goods, then the document's tags.
        presenter.loadGoodsWarehouseAll(0)
    }

    override fun onLoadGoodsUnitsBcTagIdAlreadyScan(docDataGoodsTags: List<DocDataGoodsTags>) {
        glListGoodsUnitsBcTagIdAlreadyScan = docDataGoodsTags
        // A document id above 0 recalculates the tabs later, from onLoadDocDataGoodsTagsSuccess.
        // An id of 0 recalculates them here. A negative id does neither.
        if (glDocId > 0) {
            presenter.loadDocDataGoodsTags(glDocId)
        }

        if (glDocId == 0) {
            dataTabCalculate()
            reminderTabCalculate()
        }
    }

    private lateinit var searchableGoods: List<GoodsWarehouse>
    private lateinit var reminderSearchableGoods: List<GoodsWarehouse>

    override fun onLoadGoodsWarehouseAllSuccess(goods: List<GoodsWarehouse>) {
        // On an empty result the search lists are left as they were, but the chain still
        // continues.
        if (goods.isNotEmpty()) {
            glGoodsWarehouseAll = goods
            searchableGoods = ArrayList<GoodsWarehouse>()
            // With the scan filter on, search covers only warehouse goods; otherwise it covers all
            // goods. The reminder list always uses warehouse goods.
            if (documentsFilterScan) {
                searchableGoods = glGoodsWarehouse!!.map { it.copy() }
            } else {
                searchableGoods = glGoodsWarehouseAll!!.map { it.copy() }
            }

            reminderSearchableGoods = glGoodsWarehouse!!.map { it.copy() }

        }

        presenter.loadAllDocDataGoodsTags(glDocId, glDocType)
    }

}
