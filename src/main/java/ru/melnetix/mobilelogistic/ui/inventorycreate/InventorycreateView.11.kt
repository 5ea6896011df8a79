package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.os.Handler
import android.view.View
import android.widget.TextView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.melnetix.data.barcode.BarcodeAccess
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.data.rfid.model.Scanhex
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.mvp.BaseView

class InventorycreateView : BaseView(), InventorycreateContract.View, KeyTrigger {
    @Inject
    lateinit var rfidManager: RfidAccess
    @Inject
    lateinit var barcodeScanner: BarcodeAccess

    override fun onDetach(view: View) {
        try {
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
        // super.onDetach runs outside the try, so the base teardown still happens when any cleanup
        // step above throws.
        super.onDetach(view)
    }


    var handlerTag: Handler? = null
    lateinit var tvDel: TextView
    private lateinit var tvSave: TextView
    private var scan: Scanhex? = null
    var searchableGoods: List<GoodsWarehouse>? = null
    lateinit var goodsData: Set<GoodsHexData>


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

    inner class TagThread : Thread() {
        override fun run() {
            try {
                while (rfidManager.readerWork) {
                    // Read once per pass, so every check below tests the same tag.
                    val scan = rfidManager.scanhexModel
                    if (scan != null) {
                        epc = scan.epc
                        gtinScan = scan.gtinHex
                        // foundTag keeps the branches below from handling one tag twice, so the
                        // message obtained below is sent at most once per pass.
                        foundTag = false
                        epc = epc + getRandomString(10)
                        gtinScan = gtinScan + getRandomString(3)
                        val msg = handlerTag!!.obtainMessage()
                        msg.obj = epc + "@"
                        // Unknown tags are reported only when the warehouse list has entries, the
                        // tag's GTIN is not in it, and its EPC is not already in the document.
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
                        // An already-scanned unit is added only if no branch above took this tag.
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
                                            // With documentsFilterScan on, a GTIN already in the
                                            // document is added only while its summed counts stay
                                            // below the first entry's totalCount. For example,
                                            // totalCount 5 with counts summing to 4 adds the tag;
                                            // a sum of 5 skips it.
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
                // The logger is called on the main dispatcher, not on this reader thread.
                GlobalScope.launch(Dispatchers.Main) {
                    Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
                }
            }
        }
    }

    private fun stopWork() {
        rfidManager.setOffLongScan()
    }

    private fun Double.round(decimals: Int = 2): Double {
        val res=String.format("%." + decimals + "f", this).replace(',','.')
        return res.toDouble()
    }


}
