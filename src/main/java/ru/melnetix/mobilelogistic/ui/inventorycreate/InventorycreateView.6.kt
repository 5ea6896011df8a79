package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.data.rfid.model.Scanhex
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.mvp.BaseView

class InventorycreateView : BaseView(), InventorycreateContract.View,
    KeyTrigger {

    @Inject
    lateinit var rfidManager: RfidAccess

    private var scan: Scanhex? = null

    private var searchableGoods: List<GoodsWarehouse>? = null

    private var epc: String? = null

    private var gtinScan: String? =  null
    lateinit var scanGood: DocDataGoodsTags
    lateinit var foundGood: GoodsWarehouse
    var goodsData: Set<GoodsHexData> = emptySet()

    // Пока считыватель работает, разбирает метки на найденные, неизвестные и уже отсканированные товары
    suspend fun searchTags() {
        try {
            //TODO: вызывать только при включенной кнопке сканирования
            while (rfidManager.readerWork) {
                val scan = rfidManager.scanhexModel
                if (scan != null) {
                    //получаем тэг
                    epc = scan.epc
                    gtinScan = scan.gtinHex

                    //  если уже есть это значение в рассчете
                    if (goodsData.any { it.epc == epc  } ) {
                        // Each EPC is counted once: a tag already in goodsData is skipped on every
                        // later read.
                        continue
                    }

                    var check5: Boolean
                    searchableGoods?.let {
                        val check1 =
                            it.isNotEmpty() && it.any { it.tagID == gtinScan }
                        val check3: Boolean
                        var check4: Boolean
                        // EPCs already in glListGoodsUnitsBcTagIdAlreadyScan are left out here and
                        // handled by the already-scanned branch below. A null list throws here and
                        // ends the loop through the catch.
                        val check2 = check1 && !Constants.glListGoodsUnitsBcTagIdAlreadyScan!!
                            .any { it.epc == epc }  //EPC еще не отсканирован

                        check5 = check1 && check2  // условие 1 is true false
                        if (check5) {
                            // first() cannot throw here, because check1 has already found a match.
                            foundGood = it.first {
                                it.tagID == gtinScan
                            } //полученный цэг это товар - заполняем
                            check3 =
                                (goodsData.any {
                                    (it.bc == foundGood.bc)
                                }
                                        )
                            check4 = check5

                            if (check3) {
                                if (Constants.documentsFilterScan) {  //проверка настроек фильтрации сканирования
                                    var curCount =
                                        goodsData.filter {
                                            (it.bc == foundGood.bc)
                                        }
                                            .sumBy { it.count }
                                    var totalCount = goodsData.first {
                                        (it.bc == foundGood.bc)
                                    }.totalCount
                                    // With filtering on, a good already present is only added
                                    // while its summed count is below the totalCount of its first
                                    // entry. For example, counts 2 and 1 with totalCount 3 give 3
                                    // < 3, so the tag is skipped.
                                    check4 = (curCount < totalCount)
                                }
                            }
                            // If the barcode is not yet in goodsData, or filtering is off, check4
                            // stays equal to check5 and the tag is added.
                            if (check4) {
                                addSearchTag(epc)
                                goodsDataCollapsedRecalc(epc)

                            }


                        }
                    }

                    if (Constants.showUnknownOrScan) {
                        // A tag counts as unknown only when the reference list is non-empty and
                        // lacks its GTIN. With an empty or null list, no tag is unknown.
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

                    check5 = Constants.showUnknownOrScan //если можно показывать сканированные
                    check5 = check5 && Constants.glListGoodsUnitsBcTagIdAlreadyScan!!
                        .any { it.epc == epc }

                    if (check5) {
                        val epcGood = Constants.glListGoodsUnitsBcTagIdAlreadyScan!!.first { it.epc == epc } //полученный цэг это товар - заполняем
                        scanGood = epcGood
                        addScanTag()
                        goodsDataCollapsedRecalc(scanGood.epc)
                    }

                }
            }
        } catch (e: Exception) {
            // Any exception ends the read loop, and the log call is posted to the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                Log.e("InventorycreateView", e.message, e)
            }
        }
    }
}
