/*
 * Shows and edits the header of a store document: the source warehouse, contractor and currency
 * pickers, plus the number and date of an existing document. All state is shared through
 * Constants. onAttach fills each searchable spinner from cached global lists, with a blank entry
 * first, and for an open document (glDocId > 0) preselects its values and locks the pickers. User
 * choices write the chosen IDs back into Constants, and a warehouse choice also rebuilds
 * Constants.searchableGoods. onCreateView must run before onAttach, because it binds the lateinit
 * views and the formatter.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import ru.melnetix.data.common.Constants
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.mobilelogistic.R

class DocstoreditPageInfo : Controller() {

    lateinit var searchSourceLoc: SearchableSpinner
    lateinit var searchContractor: SearchableSpinner
    lateinit var searchCurrency: SearchableSpinner
    lateinit var locationTitle: TextView
    lateinit var identNumValue: TextView
    lateinit var identDateValue: TextView

    lateinit var formatter: SimpleDateFormat

    /**
     * Contractor IDs in the same order as the spinner entries after the blank one, so spinner
     * position p maps to spinnerContractors[p - 1].
     */
    private val spinnerContractors = ArrayList<Int>()
    /**
     * Warehouse IDs kept parallel to the warehouse spinner entries with the same offset of one,
     * e.g. position 3 gives spinnerWarehouses[2].
     */
    private var spinnerWarehouses = ArrayList<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.docstoredit_pageinfo, container, false)

        searchSourceLoc = view.findViewById(R.id.searchSourceLoc) as SearchableSpinner
        searchContractor = view.findViewById(R.id.searchContractor) as SearchableSpinner
        searchCurrency = view.findViewById(R.id.searchCurrency) as SearchableSpinner

        locationTitle = view.findViewById(R.id.locationTitle) as TextView

        identNumValue = view.findViewById(R.id.identNumValue) as TextView
        identDateValue = view.findViewById(R.id.identDateValue) as TextView

        // getDate needs this pattern, which renders values such as "05.03.21 14:30".
        formatter = SimpleDateFormat("dd.MM.yy HH:mm")

        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Only a document with a positive ID and a loaded object shows its number and date, and
        // its timestamp must be non-null or the !! throws.
        if (Constants.glDocId > 0 && Constants.glDocument != null) {
            identDateValue.setText(getDate(Constants.glDocument!!.timestamp!!))
            identNumValue.setText(Constants.glDocId.toString())
        }

        // Document types 1 and 5 relabel the location field; other types keep the title set in the
        // layout.
        if (Constants.glDocType == 1 || Constants.glDocType == 5) {
            locationTitle.text = resources?.getString(R.string.location)

        }


        // The !! throws if the warehouse list was never loaded, while an empty list leaves this
        // spinner without an adapter or listener.
        if (!Constants.glWarehouses!!.isEmpty()) {
            val responseArray = ArrayList<String>()
            // The blank entry at position 0 means "nothing chosen" and shifts every real entry up
            // by one.
            responseArray.add("")
            val cnt = Constants.glWarehouses!!.size
            for (i in 0 until cnt) {
                responseArray.add(Constants.glWarehouses!![i].desc!!)
                spinnerWarehouses.add(Constants.glWarehouses!![i].ID)
            }

            val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_list_item_1, responseArray)
            adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
            searchSourceLoc.setTitle(resources?.getString(R.string.selectWarehouse))
            searchSourceLoc.setPositiveButton(resources?.getString(R.string.close))

            searchSourceLoc.adapter = adapter


            if (Constants.glDocId > 0 && Constants.glDocument != null) {
                // indexOf returns -1 when the document's warehouse is not in the list, so adding 1
                // falls back to the blank entry at 0.
                searchSourceLoc.setSelection(spinnerWarehouses.indexOf(Constants.glDocument!!.sourceLocID) + 1)
                // The document's warehouse is stored before getGoodsFiltered runs, because the
                // filter reads glSelectedSourceWarehouseId.
                Constants.glSelectedSourceWarehouseId = Constants.glDocument!!.sourceLocID
                getGoodsFiltered()

                searchSourceLoc.isEnabled = false
            }
            // For a new document, a warehouse chosen earlier is shown again when the page is
            // reattached.
            if (Constants.glDocId == 0 && Constants.glSelectedSourceWarehouseId > 0) {
                searchSourceLoc.setSelection(spinnerWarehouses.indexOf(Constants.glSelectedSourceWarehouseId) + 1)
            }

            searchSourceLoc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    onSelectWarehouse(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        if (!Constants.glContractors!!.isEmpty()) {
            val responseArray = ArrayList<String>()
            responseArray.add("")
            val cnt = Constants.glContractors!!.size
            for (i in 0 until cnt) {
                responseArray.add(Constants.glContractors!![i].desc!!)
                spinnerContractors.add(Constants.glContractors!![i].ID)
            }

            val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_list_item_1, responseArray)
            adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
            searchContractor.setTitle(resources?.getString(R.string.selectContractor))
            searchContractor.setPositiveButton(resources?.getString(R.string.close))
            searchContractor.adapter = adapter

            if (Constants.glDocId > 0 && Constants.glDocument != null) {
                // The !! throws if an existing document has no contractor ID.
                val cont = Constants.glDocument!!.contractorID!!
                searchContractor.setSelection(spinnerContractors.indexOf(cont) + 1)
                searchContractor.isEnabled = false
            }
            if (Constants.glDocId == 0 && Constants.glSelectedContractorId > 0) {
                searchContractor.setSelection(spinnerContractors.indexOf(Constants.glSelectedContractorId) + 1)
            }

            searchContractor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    onSelectContractor(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        // Currencies keep no parallel ID list; the listener maps position p straight to
        // glCurrencies[p - 1].
        if (!Constants.glCurrencies!!.isEmpty()) {
            val responseArray = ArrayList<String>()
            responseArray.add("")
            val cnt = Constants.glCurrencies!!.size
            for (i in 0 until cnt) {
                responseArray.add(Constants.glCurrencies!![i].desc!!)
            }

            val adapter = ArrayAdapter<String>(activity!!, android.R.layout.simple_list_item_1, responseArray)
            adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)

            // A minimum width of Integer.MAX_VALUE leaves the parent's measure spec as the only
            // limit on the spinner's width.
            searchCurrency.minimumWidth = Integer.MAX_VALUE
            searchCurrency.setTitle(resources?.getString(R.string.selectCurrency))
            searchCurrency.setPositiveButton(resources?.getString(R.string.close))

            searchCurrency.adapter = adapter


            if (Constants.glDocId > 0 && Constants.glDocument != null) {

                // Matches the document's currency by its description text. It throws if currID is
                // not in glCurrencies or nothing matches, and with duplicate descriptions indexOf
                // picks the first.
                val codes = responseArray.filter { x ->
                    val c = Constants.glCurrencies!!.firstOrNull { t -> t.ID == Constants.glDocument!!.currID }
                    return@filter x == c!!.desc
                }
                searchCurrency.setSelection(responseArray.indexOf(codes[0]))
                searchCurrency.isEnabled = false
            } else {
                // New documents show the first real currency, at position 1, instead of the blank
                // entry.
                searchCurrency.setSelection(1)

            }


            searchCurrency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // Position 0 is the blank entry and keeps the previously chosen currency.
                    if (position > 0)
                        Constants.glSelectedCurrencyId = Constants.glCurrencies!![position - 1].ID
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }

        // Creates the formatter again with the same pattern that getDate uses.
        formatter = SimpleDateFormat("dd.MM.yy HH:mm")

    }

    /**
     * Position 0 keeps the previous warehouse ID; goods are rebuilt whenever a positive ID is
     * held, even one kept from before.
     */
    fun onSelectWarehouse(pos: Int) {
        if (pos > 0)
            Constants.glSelectedSourceWarehouseId = spinnerWarehouses[pos - 1]

        if (Constants.glSelectedSourceWarehouseId > 0) {
            getGoodsFiltered()
        }
    }

    /**
     * Same position-to-ID mapping as for warehouses, but a contractor choice does not touch the
     * goods list.
     */
    fun onSelectContractor(pos: Int) {
        if (pos > 0)
            Constants.glSelectedContractorId = spinnerContractors[pos - 1]
    }

    /**
     * With documentsFilterScan set, only goods whose locID equals the selected warehouse are kept,
     * otherwise all goods are kept. Each kept item is copied, so the objects placed in
     * searchableGoods are separate from those in glListGoodsUnitsBcTagIdAll.
     */
    private fun getGoodsFiltered() {

        var list: List<GoodsUnitsBcTagId>

        if (Constants.documentsFilterScan) {
            list = Constants.glListGoodsUnitsBcTagIdAll!!.filter { x -> x.locID == Constants.glSelectedSourceWarehouseId }.map { x -> x.copy() }
        } else {
            list = Constants.glListGoodsUnitsBcTagIdAll!!.map { x -> x.copy() }
        }

        Constants.searchableGoods = list
    }

    // Converts .NET ticks (100 ns since 0001-01-01) to a formatted date
    private fun getDate(l: Long): String {
        val cal = Calendar.getInstance()
        // The formatter uses the device's default time zone, so the shown time is local.
        formatter.timeZone = cal.timeZone

        // 621355968000000000 is the tick count at the Unix epoch, and one millisecond is 10,000
        // ticks; e.g. 637500000000000000 gives 16144032000000000 / 10000 = 1614403200000 ms.
        val utcMilliseconds = (l - 621355968000000000) / 10000
        // DateFormat.format accepts a Number and reads it as epoch milliseconds.
        return formatter.format(utcMilliseconds)
    }

}
