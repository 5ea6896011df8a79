package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

class InventorycreateView : BaseView(), InventorycreateContract.View, KeyTrigger {

    lateinit var rvData: RecyclerView
    lateinit var toolbar: Toolbar
    private lateinit var tvDel: TextView
    lateinit var countReminder: TextView
    @BindView(R.id.detailLayout)
    lateinit var detailLayout: RelativeLayout
    @BindView(R.id.detail_view_data)
    lateinit var rvDataRow: RecyclerView

    private var showReminder = false
    private lateinit var tvSave: TextView

    private var goodsData: Set<GoodsHexData> = mutableSetOf()
    private var goodsDataCollapsed: Set<GoodsHexData> = mutableSetOf()
    var selectedItems = ArrayList<Int>()
    private lateinit var inventoryCreateAdapterDataRow: InventoryCreateAdapterDataRow
    private var selectedBC: String? = null

    private val mutex = Mutex()

    /**
     * Перерасчет остатка при поиске
     */
    @Synchronized private fun reminderTabCalculateFromSearch() {
        // When showReminder is false, nothing is recalculated.
        if (showReminder) GlobalScope.launch (Dispatchers.Main) {
            try {
                // Only one recalculation rebuilds mutGoodsReminder and the adapter at a time.
                // @Synchronized covers only the launch, not this body, which runs later.
                mutex.withLock {
                    pbLayoutMain.visibility = View.VISIBLE
                    // Save cannot be tapped while the reminder list is being rebuilt.
                    tvSave.isClickable = false
                    mutGoodsReminder = Collections.synchronizedList(mutableListOf())

                    // rest is lowered on the items returned by copy(), not on glGoodsWarehouse's
                    // own items. If glGoodsWarehouse is null or empty, the list stays empty.
                    Constants.glGoodsWarehouse?.takeIf { it.isNotEmpty() }?.let { mutGoodsReminder = Constants.glGoodsWarehouse!!.map { it.copy() } }
                    // Уменьшаем остаток на столько, сколько уже набрано
                    if (goodsDataCollapsed.any { it.required }) {
                        for (m in mutGoodsReminder) {
                            if (m.tagID != null) {
                                for (g in goodsDataCollapsed.filter { it.required }) {
                                    if (m.tagID!! == g.gtinHex && m.BC == g.BC) {
                                        // Rest is clamped at zero. For example, rest 3 and count 5
                                        // gives 0, and rest 5 and count 2 gives 3.
                                        if (m.rest - g.count < 0) m.rest = 0 else m.rest =
                                                m.rest - g.count
                                        // Only the first required item with the same tagID and BC
                                        // is subtracted for each warehouse row.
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

    private fun onDataItemClick(view: View, position: Int, BC: String, required: Boolean) {
        // While rows are selected, a tap toggles selection instead of opening the detail view.
        if (selectedItems.isNotEmpty()) showHideListViewRow(view, position) else {
            detailLayout.visibility = View.VISIBLE
            selectedBC = BC
            tvSave.visibility = View.GONE
            // The row adapter gets this new list instance. A later replacement will not reach that
            // adapter.
            selectedItems = ArrayList()
            // Detail rows must match both BC and the required flag, and they are ordered by
            // gtinHex.
            val list = goodsData.filter { it.BC == BC && it.required == required }.sortedBy { it.gtinHex }.toList()
            inventoryCreateAdapterDataRow = InventoryCreateAdapterDataRow(list, activity!!.baseContext, selectedItems,
                    { v: View, i: Int -> onDataRowItemClick(v, i) }, { v: View, i: Int -> onDataRowItemLongClick(v, i) }
            )
            rvDataRow.adapter = inventoryCreateAdapterDataRow
            toolbar.setNavigationOnClickListener { toolbarNavigation() }
        }
    }

    private fun onDataItemLongClick(view: View, position: Int) {
        showHideListViewRow(view, position)
        tvDel.setOnClickListener { delSelectedRows() }
    }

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
            // With a selection active, back clears the selection and navigates. It does this only
            // when the list has items, and otherwise does nothing.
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

}
