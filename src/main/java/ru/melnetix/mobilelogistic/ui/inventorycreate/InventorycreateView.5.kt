package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

class InventorycreateView: BaseView(), InventorycreateContract.View, KeyTrigger {

    @Inject
    lateinit var barcodeScanner: BarcodeAccess

    @Inject
    lateinit var rfidManager: RfidAccess

    private lateinit var tvSave: TextView
    lateinit var tvDel: TextView

    @BindView(R.id.detailLayout)
    lateinit var detailLayout: RelativeLayout

    @BindView(R.id.inventoryDarkBackground)
    lateinit var darkLayout: RelativeLayout

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    lateinit var foundGood: GoodsWarehouse
    lateinit var goodsData: Set<GoodsHexData> //текущие данные по документу - они же в 1 закладке (детальная таблица)
    lateinit var goodsDataCollapsed: MutableSet<GoodsHexData> // То же что и goodsData - но без EPC (свернутая таблица)
    var selWarehouse: Int = 0 //выбранный Склад

    private lateinit var selectedItems: ArrayList<Int>
    private lateinit var epc: String
    private lateinit var searchableGoods: List<GoodsWarehouse>

    var handler = Handler()

    override fun onSave() {

        var readyToSave = true

        // Both checks run independently, so both messages can show; if both fail, the warehouse
        // tab (0) stays selected because it is set last.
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

        // The comment dialog opens only when there is at least one required row and a warehouse is
        // chosen.
        if (readyToSave) {
            val alertLayout = activity!!.layoutInflater.inflate(R.layout.dialog_save_document, null)

            val alert = AlertDialog.Builder(activity as Context)
            alert.setView(alertLayout)

            val comment = alertLayout.findViewById<EditText>(R.id.comment)
            alert.setTitle(resources?.getString(R.string.enter_comment))

            alert.setPositiveButton(resources?.getString(R.string.save), OnSaveClickListener(this, comment))

            val alertDialog = alert.create()
            alertDialog.show()
        }
    }

    private fun scanBarcodeSuccess(barcode: String) {
        // A barcode not in the warehouse goods list is ignored and changes no table.
        if (searchableGoods.any { it.BC == barcode }) { //если товар найден в списке товаров склада
            foundGood = searchableGoods.filter { it.BC == barcode }[0]

            // A barcode scan has no EPC, so it is always recorded as a package row with an empty
            // EPC.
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
                    // Only one empty-EPC required row is kept per barcode; repeat scans raise its
                    // count.
                    if (!goodsData.any { it.BC == barcode && it.epc!!.isEmpty() && it.required }){ // еще нет такого товара , который упаковка
                        addSearchTag(epc) // запись с новым EPC
                    } else {//такой товар УПАКОВКА уже есть
                        (goodsData
                                .filter { it.BC == barcode && it.epc!!.isEmpty() && it.required })
                                .forEach { it.count = it.count + 1 }
                    }
                }
            } else {
                addSearchTag(epc) // запись с новым EPC
            }

            val g = goodsData.first { it.BC == barcode }.copy()
            // Collapsed rows are matched by barcode and the required flag only, so rows with
            // different EPCs add to one count.
            if (goodsDataCollapsed.any { it.required == g.required && it.BC == barcode }) {
                    val data = goodsDataCollapsed.first { it.required == g.required && it.BC == g.BC}
                    data.count = data.count + 1
            } else {
                goodsDataCollapsed.add(g)
            }

            dataTabReCalculate()
            reminderTabCalculate()
        }
    }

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

    private fun startAnim(){
        darkLayout.visibility = View.VISIBLE
        GlobalScope.launch (Dispatchers.Main, block= StartAnim(this))
    }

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

    private fun stopScan(){
        // Mirrors startScan: the same flag decides whether the barcode or the RFID reader is
        // stopped.
        if (Constants.useBarcode){
            barcodeScanner.StopScan()
        }
        else
        {
            rfidManager.setOffLongScan()
        }
    }

    private  fun startInventory(){
        // The reader is switched on only when it is not already running.
        if(!rfidManager.getReaderWork()) //Запускаем READER если он выключен
        {
            rfidManager.setOnLongScan()
        }

        // Tag searching runs on the IO dispatcher so it does not block the main thread.
        GlobalScope.launch(Dispatchers.IO){
            searchTags()
        }

    }
}
