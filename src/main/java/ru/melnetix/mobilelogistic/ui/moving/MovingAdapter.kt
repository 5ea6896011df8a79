/*
 * Shows one row per DocumentsStore with a 1-based row number, the converted timestamp and the
 * source warehouse. A tap passes the document ID to itemClickListener, not the row position. A
 * long press opens a popup whose delete item asks for confirmation and then calls
 * presenter.deleteDoc. The adapter itself never edits mDataList or notifies changes after a
 * delete.
 */
package ru.melnetix.mobilelogistic.ui.moving

import android.content.Context
import android.content.DialogInterface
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

class MovingAdapter(
    private val mDataList: List<DocumentsStore>,
    private val mContext: Context,
    private val presenter: MovingPresenter,
    private val itemClickListener: ((Int) -> Unit)
) :
    RecyclerView.Adapter<MovingAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The timestamp must be non-null, because the !! below throws a NullPointerException while
        // binding otherwise.
        val itemList = mDataList[position]

        // The number follows list position, so it shifts if the list order changes.
        holder.itemNum.text = (position + 1).toString()
        holder.itemCode.text = getDate(itemList.timestamp!!)
        holder.itemTitle.text = itemList.sourceWarehouse

        // The callback receives the document ID, so a row at position 0 with ID 57 reports 57.
        holder.bindPlace(itemList.ID, itemClickListener)

        holder.linearLayout.setOnLongClickListener { // creating a popup menu
            // A new popup and listener are built on every long press, anchored to the row number
            // view.
            val popup = PopupMenu(mContext, holder.itemNum)
            // inflating menu from xml resource
            popup.inflate(R.menu.option_menu)
            // adding click listener
            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_item_delete -> {

                        val builder = AlertDialog.Builder(mContext)
                        builder.setTitle(R.string.delete_document)
                        // The ID is captured when the menu opens, so confirming deletes the
                        // document this row showed at that moment.
                        val docID = itemList.ID
                        builder.setMessage(
                            mContext.getString(R.string.delete_number) + ": " + docID
                        )
                        // Only a positive button is set, so dismissing the dialog deletes nothing.
                        builder.setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                            presenter.deleteDoc(docID)
                        }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                    else -> {
                    }
                }
                // Returning false reports the menu click as not consumed.
                false
            }
            //displaying the popup
            popup.show()

            // Returning false leaves the long click unconsumed.
            false
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    // Converts .NET ticks (100 ns since 0001-01-01) to a formatted local date
    fun getDate(l: Long): String {

        val formatter = SimpleDateFormat("dd.MM.yy HH:mm")
        val cal = Calendar.getInstance()
        // The formatter uses the device's current default time zone, so the text shows local time.
        formatter.timeZone = cal.timeZone
        // Subtracts the fixed offset in ticks, then divides by 10000 because one millisecond is
        // 10000 ticks of 100 ns. For example, the offset plus 20000 gives 2 ms, and integer
        // division drops any sub-millisecond remainder.
        val dateValue = (l - 621355968000000000L) / 10000
        // DateFormat treats the Long it receives as milliseconds since the epoch.
        return formatter.format(dateValue)
    }

    /**
     * Looks up the row views once per holder, so each bind only sets text and listeners.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        internal var itemNum: TextView = itemView.findViewById(R.id.itemNum) as TextView
        internal var itemTitle: TextView = itemView.findViewById(R.id.itemTitle) as TextView
        internal var itemCode: TextView = itemView.findViewById(R.id.itemCode) as TextView
        internal var itemName: TextView = itemView.findViewById(R.id.itemName) as TextView
        internal var linearLayout: LinearLayout = itemView.findViewById(R.id.linearLayout) as LinearLayout

        /**
         * Called on every bind, so a reused holder replaces the previous row's listener and ID.
         */
        fun bindPlace(place: Int, itemClickListener: (Int) -> Unit) {
            view.setOnClickListener { itemClickListener(place) }
        }
    }
}
