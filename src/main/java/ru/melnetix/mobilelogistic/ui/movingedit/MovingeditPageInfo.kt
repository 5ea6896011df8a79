/*
 * Shows the header of a moving document: its number, date and two searchable source and
 * destination warehouse pickers. onCreateView binds the views and creates the formatter; onAttach,
 * which Conductor calls afterwards, fills them from shared state in Constants. Picks are written
 * back to Constants, and a source pick also rebuilds Constants.searchableGoods. A positive
 * Constants.glDocId means an existing document: its warehouses are preselected and both pickers
 * are locked.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import com.bluelinelabs.conductor.Controller
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.R

class MovingeditPageInfo : Controller() {
    lateinit var identNumValue: TextView
    lateinit var identDateValue: TextView
    lateinit var searchSourceLocMov: SearchableSpinner
    lateinit var searchDestLoc: SearchableSpinner
    /**
     * Warehouse IDs in picker order, offset by one because entry 0 is blank: entry k maps to
     * spinnerWarehouses[k - 1].
     */
    private val spinnerWarehouses: ArrayList<Int> = ArrayList()

    lateinit var formatter: SimpleDateFormat
    private lateinit var cal: Calendar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.movingedit_pageinfo, container, false)

        identNumValue = view.findViewById<TextView>(R.id.identNumValue)
        identDateValue = view.findViewById<TextView>(R.id.identDateValue)

        searchSourceLocMov = view.findViewById<SearchableSpinner>(R.id.searchSourceLocMov)
        searchDestLoc = view.findViewById<SearchableSpinner>(R.id.searchDestLoc)

        formatter = SimpleDateFormat("dd.MM.yy HH:mm")

        cal = Calendar.getInstance()

        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Current time by default, replaced below when an existing document is shown.
        identDateValue.text = formatter.format(Date())

        if ((Constants.glDocId > 0) && (Constants.glDocument != null)){
            identDateValue.text = getDate(Constants.glDocument!!.timestamp!!)
            identNumValue.text = Constants.glDocId.toString()
        }

        // Neither picker gets an adapter or listener here when the warehouse list is empty.
        if(!Constants.glWarehouses!!.isEmpty()) {
            val response_array = ArrayList<String>()

// Первый пустой элемент добавлен для незаполненного значения
            response_array.add("")

            for(i in 0..Constants.glWarehouses!!.size - 1){
                response_array.add(Constants.glWarehouses!![i].desc!!)
                spinnerWarehouses.add(Constants.glWarehouses!![i].ID)
            }

            // One adapter backs both pickers, so they list the same entries.
            val arrayAdapter = ArrayAdapter(activity!!, android.R.layout.simple_list_item_1, response_array)

            arrayAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)

            searchSourceLocMov.setTitle(resources?.getString(R.string.selectWarehouse))
            searchSourceLocMov.setPositiveButton(resources?.getString(R.string.close))
            searchSourceLocMov.setAdapter(arrayAdapter)

            if(Constants.glDocId > 0) {
                // indexOf finds the slot and +1 skips the blank entry, e.g. IDs [7, 12] with
                // sourceLocID 12 select entry 2; an ID not in the list gives -1 + 1 = 0, the blank
                // entry.
                searchSourceLocMov.setSelection(spinnerWarehouses.indexOf(Constants.glDocument!!.sourceLocID) + 1)
                // Set directly so getGoodsFiltered filters by this document's source warehouse
                // without waiting for a listener.
                Constants.glSelectedSourceWarehouseId = Constants.glDocument!!.sourceLocID

                getGoodsFiltered()

                searchSourceLocMov.setEnabled(false)
            }

            // Every pick, including the blank entry at position 0, goes to
            // onSelectSourceWarehouse.
            searchSourceLocMov.setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    onSelectSourceWarehouse(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })

            searchDestLoc.setTitle(resources?.getString(R.string.selectWarehouse))
            searchDestLoc.setPositiveButton(resources?.getString(R.string.close))
            searchDestLoc.setAdapter(arrayAdapter)

            if(Constants.glDocId > 0) {
                searchDestLoc.setSelection(spinnerWarehouses.indexOf(Constants.glDocument!!.destLocID) + 1)

                searchDestLoc.setEnabled(false)
            }

            searchDestLoc.setOnItemSelectedListener(object :
                    AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    onSelectDestWarehouse(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            })
        }

        formatter = SimpleDateFormat("dd.MM.yy HH:mm")
    }

    fun onSelectSourceWarehouse(pos: Int){
        // Если мы выбрали реальное значение, а не пустое, то заполняем данные
        if(pos > 0) {
            Constants.glSelectedSourceWarehouseId = spinnerWarehouses.get(pos - 1)
        }

        // A blank pick keeps the earlier ID, so goods are still refiltered if a source warehouse
        // was chosen before.
        if(Constants.glSelectedSourceWarehouseId > 0) {
            getGoodsFiltered()
        }
    }

    /**
     * Unlike the source pick, this only stores the ID and leaves the goods list alone.
     */
    fun onSelectDestWarehouse(pos: Int){
        // Если мы выбрали реальное значение, а не пустое, то заполняем данные
        if(pos > 0) {
            Constants.glSelectedDestWarehouseId = spinnerWarehouses.get(pos - 1)
        }
    }

    private fun getGoodsFiltered() {
        // With scan filtering on, only goods whose locID equals the selected source warehouse are
        // kept; otherwise every entry is taken, and each kept entry is stored as its copy().
        if (Constants.documentsFilterScan) {
            Constants.searchableGoods = Constants.glListGoodsUnitsBcTagIdAll!!.filter {
                it.locID == Constants.glSelectedSourceWarehouseId
            }.map{ it.copy() }
        } else {
            Constants.searchableGoods = Constants.glListGoodsUnitsBcTagIdAll!!.map{ it.copy() }
        }
    }

    // Converts .NET ticks (100 ns since 0001-01-01) to a formatted local date
    private fun getDate(l: Long) : String {
        cal = Calendar.getInstance()
        // The formatter takes the device's default time zone, so the text shows local time.
        formatter.timeZone = cal.timeZone
        // Removing the offset and dividing by 10000 turns 100 ns ticks into milliseconds.
        var m: Long = (l - 621355968000000000L) / 10000
        // DateFormat.format accepts a Long and reads it as milliseconds, so no Date is built.
        return formatter.format(m)
    }
}
