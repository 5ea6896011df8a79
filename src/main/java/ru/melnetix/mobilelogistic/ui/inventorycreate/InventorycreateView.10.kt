package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.BindView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.DocTags
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView

class InventorycreateView : BaseView(), InventorycreateContract.View, KeyTrigger {

    @Inject lateinit var presenter: InventorycreatePresenter

    // UI
    override fun getLayoutId(): Int = R.layout.inventorycreate_view

    internal var isFlashOn = false
    private var goodsData :MutableSet<GoodsHexData> = mutableSetOf()
    private var goodsDataCollapsed :MutableSet<GoodsHexData> = mutableSetOf()
    private var isCollapsed = false
    /**
     * Holds positions in the iteration order of goodsDataCollapsed.
     */
    var selectedItems = ArrayList<Int>()
    private var locFrom:Int = 0
    private var locTo:Int = 0
    public var needToUpLoc:Boolean = true
    /**
     * Used as the source location for both the document and its tags.
     */
    public var selWarehouse: Int = 0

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

    override fun onSaveDocumentSuccess(idDoc: Int) {
        // The doc-data, tag and update steps that follow all read this id.
        Constants.glDocId = idDoc

        val dataDocsList = mutableListOf<DocData>()
        // Only required entries become document rows. PriceSum is the price times the count of the
        // first collapsed entry with the same gtinHex, rounded to 2 decimals: 12.5 × 3 gives 37.5.
        goodsDataCollapsed.filter { it.required }.forEach { dataDocsList.add(DocData(id = 0, idDoc = idDoc, goodGUID = it.GUID,
            price = it.price, priceSum = (it.price!! * goodsDataCollapsed.first { x -> x.gtinHex == it.gtinHex }.count).toDouble().round(2))) }

        presenter.saveDocData(dataDocsList)
    }

    override fun onUpdateDocSuccess() {
        val dataDocsList = mutableListOf<DocData>()
        goodsDataCollapsed.filter { it.required }.forEach { dataDocsList.add(DocData(id = 0, idDoc = Constants.glDocId, goodGUID = it.GUID,
            price = it.price, priceSum = (it.price!! * goodsDataCollapsed.first { x -> x.gtinHex == it.gtinHex }.count).toDouble().round(2))) }

        presenter.saveDocData(dataDocsList)
    }

    override fun onSaveDocDataSuccess() {
        var docTagsList = mutableListOf<DocTags>()
        // Tags come from the uncollapsed set, one row per entry, so every scanned tag is saved,
        // not one per row.
        goodsData.filter { it.required }.forEach{
            docTagsList.add(DocTags(
                id = 0,
                epc =  it.epc,
                bcode = it.BC,
                gtin = it.count,
                GUID = it.GUID,
                idDoc = Constants.glDocId,
                idLocFrom = selWarehouse
            ))
        }

        presenter.saveDocTags(docTagsList)
    }

    override fun onSaveDocTagsSuccess() {
        // Switches to the main thread, since the message touches the UI.
        GlobalScope.launch(Dispatchers.Main) {
            // Выполнение в главном потоке
            showMessage(R.string.document_saved)
        }
    }

    private lateinit var tvSave: TextView
    internal lateinit var tvDel: TextView
    lateinit var toolbar: Toolbar
    internal var goodsBC = mutableListOf<String>()
    lateinit var tempGood: GoodsHexData


    @BindView(R.id.detailLayout) lateinit var detailLayout:RelativeLayout

    internal fun delSelectedRows(){
        AlertDialog.Builder(activity!!)
            .setTitle(resources.getString(R.string.deleteSelectedItems))
            .setPositiveButton(resources.getString(R.string.yes),
                DialogInterface.OnClickListener { dialog, which ->

                    try {
                        if (selectedItems.isNotEmpty())
                        {
                            // Rows are removed highest position first, so a removal does not shift
                            // the positions of rows still to be removed.
                            selectedItems.sortedDescending().forEach { row_id ->

                                tempGood = goodsDataCollapsed.toList()[row_id]

                                // Drops every entry with the same barcode and required flag, not
                                // just one.
                                goodsData = goodsData.filter {
                                    !(it.BC == tempGood.BC
                                            && it.required == tempGood.required)
                                }.toMutableSet()

                                goodsDataCollapsed = goodsDataCollapsed.filter {
                                    !(it.BC == tempGood.BC
                                            && it.required == tempGood.required)
                                }.toMutableSet()
                            }

                            // With no goods left, the collapsed view must be empty too.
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
                        // Errors are only logged; the dialog still closes and the lists keep
                        // whatever state they reached.
                        Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
                    }}
            )
            .setNegativeButton(resources.getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which -> })
            .create()
            .show()
    }

    internal fun onDataRowItemClick(v: View?, position: Int){
        // A plain click only toggles rows once a long click has started a selection.
        if (selectedItems.isNotEmpty()) {
            showHideListViewRowInner(v, position)
        }
    }

    internal fun onDataRowItemLongClick(v: View?, position: Int) {
        showHideListViewRowInner(v, position)

        // This delete button works on tempGood rather than on the selected positions.
        tvDel.setOnClickListener{
            delSelectedRowsInner()
        }
    }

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

            // While rows are selected, the back arrow clears the selection instead of leaving the
            // screen.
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

    internal fun toolbarNavigation(){

        tvSave.visibility = View.VISIBLE
        detailLayout.visibility = View.GONE
        // Restores the back arrow to leaving the screen.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun delSelectedRowsInner(){
        AlertDialog.Builder(activity!!)
            .setTitle(resources.getString(R.string.deleteSelectedItems))
            .setPositiveButton(resources.getString(R.string.yes),
                DialogInterface.OnClickListener { dialog, which ->

                    try {

                            // A required item loses all its matching entries and comes back as one
                            // entry with count 1.
                            if (tempGood.required) {
                                goodsData =  goodsData.filter {
                                    !(it.BC == tempGood.BC
                                            && it.required == tempGood.required)
                                }.toMutableSet()
                                // Both fields now refer to one set, so the add below also shows in
                                // the collapsed view.
                                goodsDataCollapsed = goodsData
                                tempGood.count = 1
                                goodsData.add(tempGood)
                            }
                            else {
                                // Removing the last unit drops the entry entirely.
                                if (tempGood.count == 1) {
                                    goodsData = goodsData.filter {
                                        !(it.BC == tempGood.BC
                                                && it.required == tempGood.required)
                                    }.toMutableSet()

                                    goodsDataCollapsed = goodsData
                                } else {
                                    // Only entries with the same barcode and an empty N are
                                    // removed before the decremented item is re-added.
                                    goodsData = goodsData.filter {
                                        !(it.BC == tempGood.BC
                                                && it.N == tempGood.N
                                                && it.N.isNullOrEmpty())
                                    }.toMutableSet()

                                    // A count of 3 becomes 2.
                                    tempGood.count -= 1
                                    goodsData.add(tempGood)
                                    // The collapsed view becomes a separate copy of the updated
                                    // set.
                                    goodsDataCollapsed.clear()
                                    goodsDataCollapsed.addAll(goodsData)
                                }
                            }

                        if (goodsData.size == 0){
                            goodsDataCollapsed.clear()
                        }

                        dataTabReCalculate()
                        reminderTabCalculate()

                        selectedItems.clear()
                        tempGood.clear()
                    }
                    catch (ex: Exception) {
                        Logger.addLogs(
                            ex,
                            activity!!.applicationContext,
                            Constants.logPath
                        )
                    }

                    // Runs even when the deletion threw, so the toolbar always returns to its
                    // normal state.
                    toolbarNavigation()

                }
            )
            .setNegativeButton(resources.getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which -> })
            .create()
            .show()
    }

    internal fun saveDocument(mcomment:String){

        // Summ adds each entry's price times count, each rounded to 2 decimals; 10.0×2 and 3.333×3
        // give 20.0 + 10.0 = 30.0. A null price throws here. Ts turns milliseconds into units of
        // 10000 per millisecond and adds a fixed offset.
        val dataDocs = Documents(
            id = Constants.glDocId,
            idType = Constants.glDocType,
            idContractor = null,
            idLocFrom = selWarehouse,
            idLocTo = null,
            summ = goodsData.sumOf { (it.price!! * it.count).toDouble().round(2) },
            idCurrency = 1,
            comment = mcomment,
            idUser = 1,
            ts = System.currentTimeMillis() * 10000 + 621355968000000000L,
            idTask = null,
            category = 0,
            unloaded = 0)

        // A positive id means the document already exists, so after the first successful insert
        // stores the id, later saves update it.
        if (Constants.glDocId > 0)
            presenter.updateDocument(dataDocs)
        else
            presenter.insertDocument(dataDocs)
    }

    override fun getToolbarTitleId(): Int = R.string.inventorycreate_screen_title
}
