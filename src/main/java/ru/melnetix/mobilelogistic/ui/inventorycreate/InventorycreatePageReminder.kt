/*
 * A Conductor controller for the reminder page of the inventory-creation screen. It inflates its
 * layout and exposes the list, counter and progress views as public lateinit fields for the parent
 * screen to fill. These fields are assigned only in onCreateView, so reading them before the view
 * exists throws.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.R

@Suppress("UNCHECKED_CAST")
class InventorycreatePageReminder : Controller() {
    lateinit var recyclerView: RecyclerView
    lateinit var pbLayout: RelativeLayout
    lateinit var countReminder: TextView
    private lateinit var inventorycreateAdapterReminder: InventorycreateAdapterReminder
    /**
     * This is a read-only Set, so updating it means assigning a whole new collection, and entries
     * equal by GoodsWarehouse equality appear only once.
     */
    lateinit var mutGoodsReminder: Set<GoodsWarehouse>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.inventorycreate_pagereminder, container, false)

        recyclerView = view.findViewById(R.id.recycler_view_reminder)
        countReminder = view.findViewById(R.id.reminderFragmentCount)
        pbLayout = view.findViewById(R.id.pbLayoutReminder)

        return view
    }

}
