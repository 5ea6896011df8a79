/*
 * Binds a list of stored documents to RecyclerView rows, showing each row's 1-based number,
 * formatted timestamp, contractor and source warehouse. A tap passes the document ID to the
 * supplied click callback. A long press opens a popup menu whose delete item asks for confirmation
 * and then calls the presenter's deleteDoc. The adapter only reads mDataList, so any change after
 * a deletion must reach it from outside.
 */
package ru.melnetix.mobilelogistic.ui.docstore

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.mobilelogistic.R

/**
 * mDataList fixes the row count and order; itemClickListener receives a document ID, not a row
 * position.
 */
class DocstoreAdapter(private val mDataList: List<DocumentsStore>, val mContext: Context,
                      val presenter: DocstorePresenter, private val itemClickListener: (Int) -> Unit) : RecyclerView.Adapter<DocstoreAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates without attaching (false) because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

                val itemList = mDataList[position]
                // The visible number is the row position plus one, so it shifts when the list
                // changes and differs from the document ID.
                holder.itemNum.text = (position+1).toString()
                // timestamp must be non-null here, because !! throws NullPointerException on a
                // null value.
                holder.itemCode.text = getDate(itemList.timestamp!!)
                holder.itemTitle.text = itemList.contractorsDesc
                holder.itemName.text = itemList.sourceWarehouse
                // The document ID is captured now, so a later tap reports this row's document even
                // if the holder is reused.
                holder.bindPlace(itemList.ID, itemClickListener)
                // The listener is set again on each bind and replaces the previous one, so
                // itemList always refers to the current row.
                holder.linearLayout.setOnLongClickListener(object : View.OnLongClickListener{
                    override fun onLongClick(v: View?): Boolean {
                        // Anchors the popup to the row number text view.
                        val popupMenu = PopupMenu(mContext, holder.itemNum)
                        popupMenu.inflate(R.menu.option_menu)
                        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(item : MenuItem): Boolean {
                                when (item.itemId) {
                                   R.id.menu_item_delete ->{
                                       val builder = AlertDialog.Builder(mContext)
                                       builder.setTitle(R.string.delete_document)
                                       // The message is the localized label, a colon and the
                                       // document ID, for example "...: 42".
                                       builder.setMessage(mContext.getString(R.string.delete_number)+": "+itemList.ID.toString())
                                       builder.setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                                           override fun onClick(dialog: DialogInterface, which: Int) {
                                               // Runs only on the positive button; no negative
                                               // button is set, so the dialog can only be
                                               // dismissed.
                                               presenter.deleteDoc(itemList.ID)
                                           }
                                       })
                                       val dialog = builder.create()
                                       dialog.show()
                                   }
                                }
                                // Returns false for every item, including delete, so the click is
                                // reported as not handled.
                                return false
                            }
                        })
                        popupMenu.show()
                        // Returns false, so the long press is reported as unconsumed.
                        return false
                    }

                })

    }

    override fun getItemCount(): Int {
        return mDataList.size
    }



    class MyViewHolder(val view : View) : RecyclerView.ViewHolder(view) {
        internal var itemNum: TextView = itemView.findViewById(R.id.itemNum)
        internal var itemTitle: TextView = itemView.findViewById(R.id.itemTitle)
        internal var itemCode: TextView = itemView.findViewById(R.id.itemCode)
        internal var itemName: TextView = itemView.findViewById(R.id.itemName)
        internal var linearLayout: LinearLayout = itemView.findViewById(R.id.linearLayout)
        //Bind and handle click event on place item
        fun bindPlace(place: Int, itemClickListener: (Int) -> Unit) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    itemClickListener(place)
                }
            })
        }
    }

    /**
     * Converts .NET ticks to text: for example, ticks 621355968000000000 give 0 ms, the Unix
     * epoch, which prints in the device's time zone.
     */
    fun getDate(ticks: Long): String {
        // A new formatter is built on each call and uses the default locale.
        val formatter : DateFormat = SimpleDateFormat("dd.MM.yy HH:mm")
        val cal: Calendar = Calendar.getInstance()
        // Calendar.getInstance() returns the default time zone, so dates show local time.
        formatter.timeZone = cal.timeZone
        // .NET ticks (100 ns since 0001-01-01) to Unix milliseconds
        val date = ( ticks - 621355968000000000L) / 10000
        // format receives a Long and treats it as epoch milliseconds.
        return formatter.format(date)
    }

}
