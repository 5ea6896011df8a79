/*
 * Shows stored documents in a RecyclerView, one row per entry, with the row's position, formatted
 * timestamp and source warehouse. A tap passes the row's ID to the supplied callback. A long press
 * opens a popup menu whose delete entry asks for confirmation and then hands the ID to the
 * presenter. The adapter never changes its own list; any refresh after deletion depends on the
 * presenter's view callbacks.
 */
package ru.melnetix.mobilelogistic.ui.inventory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.mobilelogistic.R

class InventoryAdapter(
    private val mDataList: List<DocumentsStore>,
    private val mContext: Context,
    private val presenter: InventoryPresenter,
    private val itemClickListener: (messageId: Int) -> Unit

) : RecyclerView.Adapter<InventoryAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.row_item, parent, false)
        return MyViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemList = mDataList[position]
        // Numbering is one-based, so position 0 shows "1".
        holder.itemNum.text = (position + 1).toString()
        // The timestamp must be non-null here; it is stored in tick units, and getDate turns it
        // into display text.
        holder.itemCode.text = getDate(itemList.timestamp!!)
        holder.itemTitle.text = itemList.sourceWarehouse
        // The click listener is re-attached on every bind, so a recycled row reports the ID of the
        // item it currently shows.
        holder.bindPlace(itemList.ID, itemClickListener)
        holder.linearLayout.setOnLongClickListener {
            val popupMenu = PopupMenu(mContext, holder.itemNum)
            popupMenu.inflate(R.menu.option_menu)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_delete -> {
                        val builder = AlertDialog.Builder(mContext)
                        builder.setTitle(R.string.delete_document)
                        builder.setMessage("${mContext.getString(R.string.delete_number)}: ${itemList.ID}")
                        // Deletion runs only on confirmation; the row stays until the presenter
                        // later calls onDeleteDocSuccess on the view.
                        builder.setPositiveButton(R.string.ok) { dialog, which ->
                            presenter.deleteDoc(itemList.ID)
                        }
                        val dialog: AlertDialog = builder.create()
                        dialog.show()

                    }
                }
                false
            }

            popupMenu.show()
            // Returning false leaves the long click unconsumed.
            false
        }

    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused across binds.
         */
        internal var itemNum: TextView = itemView.findViewById<View>(R.id.itemNum) as TextView
        internal var itemTitle: TextView = itemView.findViewById<View>(R.id.itemTitle) as TextView
        internal var itemCode: TextView = itemView.findViewById<View>(R.id.itemCode) as TextView
        internal var itemName: TextView = itemView.findViewById<View>(R.id.itemName) as TextView
        internal var linearLayout: LinearLayout = itemView.findViewById<View>(R.id.linearLayout) as LinearLayout

        fun bindPlace(place: Int, itemClickListener: (messageId: Int) -> Unit) {
            view.setOnClickListener {
                itemClickListener(place)
            }
        }

    }

    /**
     * Formats in the device's default time zone, and builds a new formatter on each call.
     */
    fun getDate(ticks: Long): String {
        val formatter = SimpleDateFormat("dd.MM.yy HH:mm")
        val cal = Calendar.getInstance()
        val timeZone = cal.getTimeZone()
        formatter.setTimeZone(timeZone)
        val ticks2 = -621355968000000000

        // Ticks (100 ns units from 0001-01-01) to milliseconds since the Unix epoch
        val javaticks = ((ticks + ticks2) / 10000)

        val date = ( javaticks)
       val dt = formatter.format(date)
        return dt
    }
}
