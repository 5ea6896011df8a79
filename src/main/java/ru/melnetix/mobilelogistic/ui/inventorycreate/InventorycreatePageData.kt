/*
 * A Conductor controller for the data page of the inventory-creation screen. It inflates its
 * layout and stores the list, counter, footer and progress views in public lateinit fields so the
 * parent screen can fill them. These fields are assigned only in onCreateView, so reading any of
 * them before the view exists throws UninitializedPropertyAccessException.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import ru.melnetix.mobilelogistic.R

@Suppress("UNCHECKED_CAST")
class InventorycreatePageData : Controller() {

    private lateinit var inventorycreateAdapterData: InventorycreateAdapterDataSave
    lateinit var recyclerView: RecyclerView
    lateinit var pbLayout: RelativeLayout
    lateinit var pBTitle: TextView
    lateinit var countReminder: TextView
    lateinit var countLayout: LinearLayout


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.inventorycreate_pagedata, container, false)
        recyclerView = view.findViewById(R.id.recycler_view_data)
        countReminder = view.findViewById(R.id.dataFragmentCount)
        countLayout = view.findViewById(R.id.footer)
        pbLayout = view.findViewById(R.id.pbLayoutData)
        pBTitle = view.findViewById(R.id.pBTitle)

        return view
    }

}
