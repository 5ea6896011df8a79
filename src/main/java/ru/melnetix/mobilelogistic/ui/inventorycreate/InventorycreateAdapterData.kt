/*
 * Shows inventory goods in a RecyclerView, one row per item with external code, description,
 * counted/total quantity, barcode and a colored status strip, and highlights rows whose positions
 * are in the selected list. Callers replace the data and the selection together through one of the
 * three update methods, which differ only in how much of the list is redrawn. Each bind wires
 * click and long-click callbacks carrying the bound position, and records the row view by position
 * so getViewByPosition can return it later.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.R

/**
 * The selected list holds adapter positions, not item ids; the click callback also receives the
 * row's displayed barcode and the item's required flag.
 */
class InventorycreateAdapterData(private var mDataList: List<GoodsHexData>, private var context: Context, private var selectedList: List<Int>, private val itemClickListener: (v: View, position: Int, bc: String, required: Boolean) -> Unit, private val itemClickLongListener: (v: View, position: Int) -> Unit) : RecyclerView.Adapter<InventorycreateAdapterData.MyViewHolder>() {

    /**
     * Maps a position to the view bound there most recently. A view that is bound again moves to
     * its new position.
     */
    private val holderlist: HashMap<Int, View> = HashMap<Int, View>()

    /**
     * Looks up the row's child views once, when the holder is created, so binding only sets text
     * and colors.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var extCode: TextView
        internal var desc: TextView
        internal var rest: TextView
        internal var bc: TextView
        internal var statusDoc: View
        init {
            extCode = itemView.findViewById(R.id.tv_invent_ext_code)
            desc = itemView.findViewById(R.id.tv_invent_desc)
            rest = itemView.findViewById(R.id.tv_invent_rest_total)
            bc = itemView.findViewById(R.id.tv_invent_barcode)
            statusDoc = itemView.findViewById(R.id.statusDoc) //statusDoc color
        }

        // Replaces any earlier click listener on the row; the barcode is read from the TextView
        // when the click happens, so it matches whatever item the holder shows at that moment.
        fun bindPlaceItemClick (v: View, r: Boolean, itemClickListener: (v: View, position: Int, bc: String, required: Boolean) -> Unit, position: Int) {
            view.setOnClickListener { itemClickListener(v, position, bc.text.toString(), r) }
        }
        fun bindPlaceItemLongClick (v: View, itemClickLongListener: (v: View, position: Int) -> Unit, position: Int) {
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            view.setOnLongClickListener { itemClickLongListener(v, position); true }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inventorycreate_pagedata_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each view is recorded only under the position it was last bound to.
        holderlist.values.remove(holder.view)
        holderlist[position] = holder.view
        // Rows outside the selection are reset to white, because a recycled view may still carry
        // the highlight from the item it showed before.
        if(selectedList.contains(holder.adapterPosition)) holder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_row)) else holder.view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        holder.extCode.text = mDataList[position].extCode
        holder.desc.text = mDataList[position].desc
        holder.rest.text = "${mDataList[position].count}/${mDataList[position].totalCount}"
        holder.bc.text = mDataList[position].BC
        // Items that are not required always get a gray strip; for required ones the checks below
        // compare count with totalCount, so 3/5 gives yellow, 5/5 green and 6/5 red.
        if (!mDataList[position].required) {
            holder.statusDoc.setBackgroundColor(Color.GRAY)
        } else {
            if(mDataList[position].totalCount >= 0 && mDataList[position].totalCount < mDataList[position].count) holder.statusDoc.setBackgroundColor(Color.RED)
            if(mDataList[position].count < mDataList[position].totalCount) holder.statusDoc.setBackgroundColor(Color.YELLOW)
            if(mDataList[position].count == mDataList[position].totalCount) holder.statusDoc.setBackgroundColor(Color.GREEN)
        }
        holder.bindPlaceItemClick(holder.view, mDataList[position].required, itemClickListener, position)
        holder.bindPlaceItemLongClick(holder.view, itemClickLongListener, position)
    }

    /**
     * Returns the view last bound at this position; once that view is bound to another position,
     * its old position no longer maps to anything.
     */
    fun getViewByPosition(position: Int): View {
        // Throws NullPointerException for a position that is not currently bound.
        return holderlist[position]!!
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateList(list: List<GoodsHexData>, selectedItems: List<Int>) {
        selectedList = selectedItems
        mDataList = list
        notifyDataSetChanged()
    }

    fun updateListRange(list: List<GoodsHexData>, selectedItems: List<Int>) {
        selectedList = selectedItems
        mDataList = list
        // Rebinds every row from 0 up to the new size without treating the change as structural.
        notifyItemRangeChanged(0, list.size)
    }

    fun updateListItem(list: List<GoodsHexData>, selectedItems: List<Int>, position: Int) {
        selectedList = selectedItems
        mDataList = list
        // Only this row is redrawn, although the whole list and selection are replaced; other rows
        // keep their old content until they are bound again.
        notifyItemChanged(position)
    }

}
