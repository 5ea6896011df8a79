/*
 * Binds GoodsHexData rows for a document being edited. Each row shows the external code,
 * description, count and barcode, plus a status strip that is green for required items and grey
 * otherwise. Rows whose position is in selectedList get a highlight background. A position-to-view
 * map is kept during binding so callers can fetch the live row view. Click and long-click lambdas
 * are passed in by the owner and set again on every bind. Three update methods replace both the
 * data and the selection, then refresh the whole list, a range or one row.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.R

class DocstoreditAdapterData(
        private var mDataList: List<GoodsHexData>,
        private val mContext: Context,
        private var selectedList: List<Int>,
        private val itemClickListener: (View, Int, String, Boolean) -> Unit,
        private val itemClickLongListener: (View, Int) -> Unit)
    : RecyclerView.Adapter<DocstoreditAdapterData.MyViewHolder>() {
    /**
     * Maps a position to the view most recently bound there.
     */
    private var holderlist = HashMap<Int, View>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.docstoredit_pagedata_row, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A recycled holder may still be mapped under its old position. Removing that entry first
        // keeps each view under exactly one key, so getViewByPosition does not return it for a row
        // it no longer shows.
        holderlist.values.remove(holder.view)
        holderlist[position] = holder.view
        // Selection is matched against adapterPosition, so selectedList must hold positions in the
        // same order as mDataList.
        if (selectedList.contains(holder.adapterPosition)) {
            // True if the item is in the list
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selected_row))
        } else {
            // False if the item isn't in the list
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white))
        }
        holder.extCode.text = mDataList[position].extCode
        holder.desc.text = mDataList[position].desc
        // A required item gets the green strip, and any other item gets the grey one.
        if (!mDataList[position].required)
            holder.statusDoc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey))
        else
            holder.statusDoc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green))

        holder.rest.text = mDataList[position].count.toString()
        holder.bc.text = mDataList[position].BC
        // Listeners are reset on each bind because the required flag passed to the click lambda
        // belongs to the item now in this row.
        holder.bindPlaceItemClick(holder.view,mDataList[position].required, itemClickListener)
        holder.bindPlaceItemLongClick(holder.view, itemClickLongListener)
    }

    /**
     * Throws NullPointerException for a position that is not currently bound.
     */
    fun getViewByPosition(position: Int): View {
        return holderlist[position]!!
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateList(list: List<GoodsHexData>, selectedItems: List<Int>) {
        this.selectedList = selectedItems
        this.mDataList = list
        // This redraws every row, including changes in list size.
        notifyDataSetChanged()
    }

    fun updateListRange(list: List<GoodsHexData>, selectedItems: List<Int>) {
        this.selectedList = selectedItems
        this.mDataList = list
        // This sends a change only for positions 0 up to the new size and reports no inserts or
        // removals. For example, a 10-item list rebinds rows 0 to 9.
        notifyItemRangeChanged(0, list.size)
    }

    fun updateListItem(list: List<GoodsHexData>, selectedItems: List<Int>, position: Int) {
        this.selectedList = selectedItems
        this.mDataList = list
        // Only this position is rebound, so other rows keep their old highlight until they are
        // bound again, even if selectedItems changed for them.
        notifyItemChanged(position)
    }

    /**
     * The holder looks up its six child views once, in init, so binding does not search the layout
     * again.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var extCode: TextView
        internal var desc: TextView
        internal var rest: TextView
        internal var bc: TextView
        internal var linearLayout: LinearLayout
        internal var statusDoc: View

        init {
            extCode = itemView.findViewById<View>(R.id.tv_invent_ext_code) as TextView
            desc = itemView.findViewById<View>(R.id.tv_invent_desc) as TextView
            rest = itemView.findViewById<View>(R.id.tv_invent_rest_total) as TextView
            bc = itemView.findViewById<View>(R.id.tv_invent_barcode) as TextView
            linearLayout = itemView.findViewById<View>(R.id.linearLayout) as LinearLayout
            statusDoc = itemView.findViewById<View>(R.id.statusDoc) as View
        }

        fun bindPlaceItemClick(v: View, r: Boolean, itemClickListener: (View, Int, String, Boolean) -> Unit) {
            // The position is read when the tap happens rather than when the row is bound. The
            // barcode is taken from the text shown in the row.
            view.setOnClickListener { itemClickListener(v, adapterPosition, bc.text.toString(), r) }
        }

        fun bindPlaceItemLongClick(v: View, itemClickLongListener: (View, Int) -> Unit) {
            // Returning true marks the long press as handled.
            view.setOnLongClickListener { itemClickLongListener(v, adapterPosition);true }
        }
    }
}
