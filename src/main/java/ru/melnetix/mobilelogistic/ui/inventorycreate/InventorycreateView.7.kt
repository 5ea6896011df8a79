package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantReadWriteLock
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.data.common.SoundManager
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

class InventorycreateView : BaseView(), InventorycreateContract.View, KeyTrigger {


//region ====== Переменные ======
    //Переменные дополнительного окна, поиска
    override lateinit var tempGood: GoodsHexData

    //Общее количество в рамках одной операции (считаем в т.ч. по 2 отсканированные одной и той же etalon товар)
    override lateinit var countData: TextView
    override var countTotalData = 0
    override lateinit var foundGood: GoodsWarehouse
    override lateinit var scanGood: DocDataGoodsTags

    //Все считанные метки, по одной записи на метку
    internal var goodsData: MutableSet<GoodsHexData> = mutableSetOf()

    //Метки, сгруппированные по штрихкоду и требуемому количеству
    internal var goodsDataCollapsed: MutableSet<GoodsHexData> = mutableSetOf()

    private var gtinScan = ""

    private val rwl = ReentrantReadWriteLock()

    //Вывод данных в табличную часть с агрегацией по ШТРИХкоду
    internal suspend fun goodsDataCollapsedRecalc(epc: String) {
        rwl.writeLock().lock()
        try {
            // Throws if no tag with this epc was added first. The copy keeps the per-tag record in
            // goodsData at count 1 when the grouped row is incremented later.
            val tempValue = goodsData.first { it.epc == epc }.copy()
            // A row is keyed by the pair (required, BC). A repeated pair adds exactly 1, whatever
            // the new tag's count.
            if (goodsDataCollapsed.any { it.required == tempValue.required && it.BC == tempValue.BC }) {
                val data =
                    goodsDataCollapsed.first { it.required == tempValue.required && it.BC == tempValue.BC }
                data.count += 1
            } else {
                goodsDataCollapsed.add(tempValue)
            }
            // The total is recomputed from the grouped rows while still under the lock, so it
            // matches the set it was summed from.
            countTotalData = goodsDataCollapsed.sumBy { it.count }
        } finally {
            rwl.writeLock().unlock()
        }
        // The table refresh and sound run after the lock is released.
        dataTabReCalculateFromSearch()
        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
    }

    /**
     * Picks from 62 letters and digits. A length of 0 or less gives an empty string.
     */
    fun getRandomString(length: Int): String {
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    private fun addSearchTag(epcVal: String) {
        goodsData.add(
            GoodsHexData(
                foundGood.tagID,
                1,
                foundGood.rest,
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

    private fun addUnknownTag(epc: String) {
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

    @Synchronized
    private fun dataTabCalculate() {
        // With no tags, the grouped rows and total are left as they are, but the screen is still
        // refreshed.
        if (goodsData.size > 0) {
            // distinctBy keeps the first tag of each (BC, required) pair as the template row.
            for (d in (goodsData.distinctBy { Pair(it.BC, it.required) })) {
                // Copy so the summed count does not overwrite the tag's own count. Example: three
                // tags with the same BC and required, each counting 1, give one row with count 3.
                val tempValue = d.copy()
                tempValue.count =
                    goodsData.filter { it.BC == tempValue.BC && it.required == tempValue.required }
                        .sumBy { it.count }
                goodsDataCollapsed.add(tempValue)
            }
            countTotalData = goodsDataCollapsed.sumBy { it.count }
        }
        // Views are touched only on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                inventorycreateAdapterData.updateList(goodsDataCollapsed.toList(), selectedItems)
                countData.text =
                    resources.getString(R.string.count) + ": " + countTotalData
                // The progress bar is hidden and saving is enabled only when no reminder is shown.
                if (!showReminder) {
                    pbLayoutMain.visibility = View.GONE
                    tvSave.isClickable = true
                }
            } catch (e: Exception) {
                Logger.addLogs(e, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

    @Synchronized
    internal fun dataTabReCalculate() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                viewPager.currentItem = 1
                inventorycreateAdapterData.updateList(goodsDataCollapsed.toList(), selectedItems)
                countData.text =
                    resources.getString(R.string.count) + ": " + goodsDataCollapsed.sumBy { it.count }
                tvSave.isClickable = true
            } catch (e: Exception) {
                Logger.addLogs(e, activity!!.applicationContext, Constants.logPath)
            }
        }
    }

}
