package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.view.View
import android.widget.TextView
import java.util.ArrayList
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

    lateinit var countData: TextView
    lateinit var countReminder: TextView

    private var showReminder = false

    lateinit var goodsDataCollapsed: Set<GoodsHexData>

    private val mutex = Mutex()

    // Switches to the data tab, refreshes it from the collapsed goods and waits for the update
    @Synchronized
    suspend fun dataTabReCalculateFromSearch() {
        val job = GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                mutex.withLock {
                    inventorycreateAdapterData.updateList(
                        goodsDataCollapsed.toList(),
                        selectedItems
                    )
                }
                countData.text = "${resources!!.getString(R.string.count)}: $countTotalData"
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
        // Waits for the Main-thread update so callers resume only after the data tab is refreshed.
        job.join()
    }

    //Table on page tab. Call and calculate async
    @Synchronized
    fun reminderTabCalculate() {
        if (!showReminder) return
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The same mutex guards the data tab update, so the two list updates never
                // interleave.
                mutex.withLock {
                    // Starts empty so a null or empty warehouse list shows no reminder rows.
                    mutGoodsReminder = Collections.synchronizedList(ArrayList())
                    if (!Constants.glGoodsWarehouse.isNullOrEmpty()) {
                        // Works on copies so subtracting counts never lowers rest in the shared
                        // Constants.glGoodsWarehouse entries.
                        mutGoodsReminder = Constants.glGoodsWarehouse!!.map { it.copy() }
                        // Subtract the counted required goods from the remaining stock
                        if (goodsDataCollapsed.any { it.required }) {
                            for (remind in mutGoodsReminder)
                                if (remind.tagID != null)
                                    for (goods in goodsDataCollapsed.filter { it.required }) {
                                        if (remind.tagID!! == goods.gtinHex &&
                                            remind.BC == goods.BC) {
                                            // Clamps at zero: rest 3 with count 5 gives 0, not -2.
                                            if (remind.rest - goods.count < 0) {
                                                remind.rest = 0
                                            } else {
                                                remind.rest = remind.rest - goods.count
                                            }
                                            // Each remaining entry is reduced by at most one
                                            // matching required goods item.
                                            break
                                        }
                                    }
                        }
                    }
                    inventorycreateAdapterReminder.updateList(
                        mutGoodsReminder.filter { it.rest > 0 }
                    )
                    countReminder.text = "${resources!!.getString(R.string.count)}: " +
                            "${mutGoodsReminder.filter { it.rest > 0 }.sumBy { it.rest }}"
                    // Reached only when showReminder is set and no exception occurs; otherwise the
                    // progress bar stays and saving stays unclickable.
                    pbLayoutMain.visibility = View.GONE
                    tvSave.isClickable = true
                }
            } catch (ex: Exception) {
                Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
            }
        }
    }
}
