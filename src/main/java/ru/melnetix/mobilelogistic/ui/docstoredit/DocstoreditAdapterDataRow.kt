/*
 * Shows a RecyclerView list with one numbered row per GoodsHexData entry. Rows whose adapter
 * position is in selectedList are painted selected_row, the rest white. Taps and long taps are
 * passed to the constructor's lambdas with the row view and position, so the caller handles
 * selection.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.R

/**
 * selectedList holds adapter positions, not data ids, and is only read here, so a changed
 * selection shows only after rows are bound again.
 */
class DocstoreditAdapterDataRow (private val mDataList: List<GoodsHexData>,
                                 private val context: Context,
                                 private var selectedList: List<Int>,
                                 private val itemClickListener: (View, Int) -> Unit,
                                 private val itemClickLongListener: (View, Int) -> Unit): RecyclerView.Adapter<DocstoreditAdapterDataRow.MyViewHolder>()  {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.docstoredit_pagedatarow_row, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Both branches set a color because row views are recycled; without the white branch a
        // reused view could keep an earlier row's highlight.
        if(selectedList.contains(holder.adapterPosition)) {
            holder.view.setBackgroundColor(
                ContextCompat.getColor(context, R.color.selected_row))
        } else {
            holder.view.setBackgroundColor(
                ContextCompat.getColor(context, android.R.color.white
            ))
        }

        // Shows a 1-based row number, e.g. position 0 shows "1", not a code from the data.
        holder.extCode.text = (position+1).toString()
        holder.desc.text = mDataList[position].desc
        holder.rest.text = mDataList[position].count.toString()
        holder.bc.text = mDataList[position].BC
        holder.epc.text = mDataList[position].epc

        // Listeners are set again on every bind, replacing those left from the view's previous
        // row.
        holder.bindPlaceItemClick(holder.view, itemClickListener)
        holder.bindPlaceItemLongClick(holder.view, itemClickLongListener)


    }

    override fun getItemCount(): Int {
        return  mDataList.size
    }

    inner class MyViewHolder(val view: View): RecyclerView.ViewHolder(view){
        fun bindPlaceItemClick(v: View, itemClickListener: (View, Int) -> Unit) {
            view.setOnClickListener {
                // adapterPosition is read when the tap happens, so it follows the row's current
                // position.
                itemClickListener(v, adapterPosition)
            }
        }

        fun bindPlaceItemLongClick(v: View, itemClickLongListener: (View, Int) -> Unit) {
            view.setOnLongClickListener {
                itemClickLongListener(v, adapterPosition)
                // Returning true consumes the long press, so no plain click is reported for it.
                true
            }
        }

        internal var extCode: TextView = itemView.findViewById(R.id.tv_invent_ext_code)
        internal var desc: TextView = itemView.findViewById(R.id.tv_invent_desc)
        internal var rest: TextView = itemView.findViewById(R.id.tv_invent_rest_total)
        internal var bc: TextView = itemView.findViewById(R.id.tv_invent_barcode)
        internal var epc: TextView = itemView.findViewById(R.id.tv_invent_epc)
    }

}
