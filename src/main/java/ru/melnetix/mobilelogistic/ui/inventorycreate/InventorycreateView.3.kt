package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.content.SharedPreferences
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.barcode.BarcodeCallback
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.EventReceiver
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.data.common.SoundManager
import ru.melnetix.data.rfid.model.Scanhex
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

class InventorycreateView: BaseView(), InventorycreateContract.View, KeyTrigger {
    lateinit var rvData: RecyclerView

    var scan: Scanhex? = null

    @BindView(R.id.pbLayoutMain)
    lateinit var pbLayoutMain: RelativeLayout

    var countTotalData = 0
    var countTotalReminder = 0
    lateinit var tvTitle: TextView

    lateinit var countReminder: TextView
    lateinit var countData: TextView
    internal var goodsData: MutableSet<GoodsHexData> = mutableSetOf()

    private lateinit var inventorycreateAdapterData: InventorycreateAdapterData
    lateinit var tempGood: GoodsHexData
    internal var goodsDataCollapsed: MutableSet<GoodsHexData> = mutableSetOf()
    lateinit var toolbar: Toolbar

    var selectedItems: ArrayList<Int> = ArrayList()

    internal lateinit var tvDel: TextView
    private lateinit var tvSave: TextView

    var handlerTag: Handler? = null

    internal var selWarehouse: Int = 0
    lateinit var pref: SharedPreferences

    var showReminder: Boolean = false
    @Inject lateinit var barcodeScanner: BarcodeAccess
    var selectedBC: String? = null

    private val rwl: ReentrantReadWriteLock = ReentrantReadWriteLock()

    @Inject lateinit var presenter: InventorycreatePresenter

    override fun onAttach(view: View) {
        super.onAttach(view)

        try {
            Constants.eventReceiver = EventReceiver(activity!!, this)

            // Setup runs only while the collapsed list is empty. A later attach with rows keeps
            // the existing list.
            if (goodsDataCollapsed.isEmpty()) {
                pref = activity!!.getSharedPreferences("MAIN", 0)
                showReminder = pref.getBoolean("SHOWMAINASSETS", false)

                renderPageAdapter()
                pbLayoutMain.visibility = View.VISIBLE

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

                presenter.start(this)

                Constants.glDocDataGoodsTags = null

                //подготовка перед загрузкой
                selWarehouse = pref!!.getInt("SELECT_WAREHOUSE", 0)
                // With an open document, its source warehouse replaces the saved selection.
                if (Constants.glDocId > 0) {
                    selWarehouse = Constants.glSelectedSourceWarehouseId
                }
                // The default ",,false" has three comma-separated fields, so index 2 exists when
                // the key is absent. Only the third field is read; toBoolean() is true only for
                // "true", ignoring case.
                Constants.documentsFilterScan = pref!!.getString("DocumentsFilterScan",  ",,false")!!.split(',')[2].toBoolean()
                Constants.showUnknownOrScan = pref!!.getString("ShowUnknownGoodTags",  "false")!!.toBoolean()
                Constants.checkGoodRests = pref!!.getString("CheckGoodRests",  "false")!!.toBoolean()


                GlobalScope.launch (Dispatchers.IO) {
                    if(!presenter.getDeviceids(selWarehouse, "in_inventory")){
                        goodsData = mutableSetOf()
                        goodsDataCollapsed = mutableSetOf()
                    }
                }

                barcodeScanner.setCallBack(activity, object: BarcodeCallback {
                    override fun success(barcode: String) {
                        scanBarcodeSuccess(barcode)
                    }
                    override fun error(error: String) {

                    }
                })

                Constants.glWindow = "InventorycreateView"

                toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar

                tvTitle = toolbar.findViewById<View>(R.id.tv_title) as TextView
                if (Constants.glDocId > 0)
                    tvTitle.text = resources?.getString(R.string.inventory)
                else
                    tvTitle.text = resources?.getString(this.toolbarTitleId)

                tvDel = toolbar.findViewById<View>(R.id.tv_del) as TextView

                tvSave = toolbar.findViewById<View>(R.id.tv_save) as TextView
                tvSave.visibility = View.VISIBLE
                tvSave.setOnClickListener{ onSave() }
                // The trigger keys are ignored until Save becomes clickable.
                tvSave.isClickable = false


                // Handler() binds to the Looper of the thread running onAttach, so handleMessage
                // and its view updates run there.
                handlerTag = object: Handler() {
                    override fun handleMessage(msg: Message) {
                        // Only the text before the first "@" is used as the EPC. A message without
                        // "@" is used whole.
                        addEPCToList(
                            (""+msg.obj.toString()).split("@".toRegex())
                                .toTypedArray()[0]
                        )

                        // The sound plays even when the tag was not found, because addEPCToList
                        // logs the error and returns normally.
                        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
                    }
                }

            }
        } catch (ex: Exception) { Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath) }
    }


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
                // For example, if the first tag's copy has count 1, two more matching tags raise
                // that row to 3.
                temp.count++

            } else {
                goodsDataCollapsed.add(g)
            }

            // The total is summed again from every row on each tag, so it always matches the list
            // shown.
            countTotalData = goodsDataCollapsed.sumBy { it.count.toInt() }

            inventorycreateAdapterData!!.updateList(goodsDataCollapsed!!.toList(), selectedItems!!)

            countData.text = "${resources!!.getString(R.string.count)}: $countTotalData"
        } catch (ex: Exception) { Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath) }
        finally { rwl.readLock().unlock() }
    }




    override fun keyDown() {
        if (tvSave.isClickable) {
            startAnim()
            startScan()
        }
    }

    /**
     * Scanning stops before the reminder is recalculated, and the animation stops last.
     */
    override fun keyUp() {
        if (tvSave.isClickable) {
            stopScan()
            reminderTabCalculateFromSearch()
            stopAnim()
        }
    }

}
