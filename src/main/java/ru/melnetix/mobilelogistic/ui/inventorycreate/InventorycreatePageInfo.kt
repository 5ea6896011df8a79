/*
 * A Conductor controller for the header page, showing the document number, date and source
 * warehouse, all read from global values in Constants. A new document (glDocId not positive) shows
 * the current time and an empty number. An existing document shows its id and its stored
 * timestamp, converted through getDate.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class InventorycreatePageInfo : Controller() {

    lateinit var identNumValue: TextView
    lateinit var identDateValue: TextView
    lateinit var tvWarehouse: TextView
    lateinit var formatter: SimpleDateFormat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.inventorycreate_pageinfo, container, false)

        identNumValue = view.findViewById(R.id.identNumValue)
        identDateValue = view.findViewById(R.id.identDateValue)
        tvWarehouse = view.findViewById(R.id.tvWarehouse)

        formatter = SimpleDateFormat("dd.MM.yy HH:mm")
        // Sets the current time as the default date; the branch below overwrites it when the
        // document already exists.
        identDateValue.text = formatter.format(Date())
        tvWarehouse.text = Constants.glSourceWarehouseTitle

        // A positive glDocId marks an existing document, which requires glDocument and its
        // timestamp to be non-null; otherwise the !! operators throw.
        if (Constants.glDocId > 0) {
            identNumValue.text = Constants.glDocId.toString()
            val timestamp = Constants.glDocument!!.timestamp
            identDateValue.text = getDate(timestamp!!)
        }

        return view
    }

    private fun getDate(l: Long): String {

        // Builds a fresh formatter set to the device's default zone, so the date shown is local
        // time.
        val formatter = SimpleDateFormat("dd.MM.yy HH:mm")
        val cal = Calendar.getInstance()
        formatter.timeZone = cal.timeZone

        // .NET ticks (100 ns since 0001-01-01) to Unix epoch milliseconds
        val t = (l-621355968000000000L)/10000
        // Worked check: a tick value of 621355968000000000 gives t = 0, which is the epoch instant
        // shown in local time. The integer division drops any sub-millisecond remainder.
        return formatter.format(t)

    }

}
