/*
 * Shows a list of GoodsHexData items as RecyclerView rows: a 1-based ordinal, a description (or a
 * localized unknown label when it is empty), a count, a barcode and an EPC. Rows whose adapter
 * position is in selectedList get a highlight colour; all other rows get white. Click and
 * long-click are passed to caller-supplied lambdas along with the row position, so the owner
 * decides what selection means. selectedList is only read while binding.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.R

class MovingeditAdapterDataRow(private val mDataList: List<GoodsHexData>,
                               private val context: Context,
                               private var selectedList: List<Int>,
                               private val itemClickListener: ((View, Int) -> Unit),
                               private val itemClickLongListener: ((View, Int) -> Unit)
)
    : RecyclerView.Adapter<MovingeditAdapterDataRow.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.movingedit_pagedatarow_row, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The background is set in both branches because view holders are recycled. Without the
        // white branch, a reused row would keep the highlight from an earlier selected item.
        if (selectedList.contains(holder.adapterPosition))
            holder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_row))
        else
            holder.view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

        // The ordinal comes from the position, not from the data, so the first row shows "1" and
        // the tenth shows "10".
        holder.extCode.text = (position + 1).toString()
        if (mDataList[position].desc == ""){
            holder.desc.text = (context.getString(R.string.unknown_label))
        } else {
            holder.desc.text = mDataList[position].desc
        }
        holder.rest.text = mDataList[position].count.toString()
        holder.bc.text = mDataList[position].BC
        holder.epc.text = mDataList[position].epc
        // The listeners are set again on every bind, replacing whatever a recycled view held
        // before.
        holder.bindPlaceItemClick(holder.view, itemClickListener)
        holder.bindPlaceItemLongClick(holder.view, itemClickLongListener)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var extCode: TextView = itemView.findViewById(R.id.tv_invent_ext_code)
        internal var desc: TextView = itemView.findViewById(R.id.tv_invent_desc)
        internal var rest: TextView = itemView.findViewById(R.id.tv_invent_rest_total)
        internal var bc: TextView = itemView.findViewById(R.id.tv_invent_barcode)
        internal var epc: TextView = itemView.findViewById(R.id.tv_invent_epc)

        /**
         * adapterPosition is read when the click happens, not when the row is bound, so the value
         * stays correct after items shift.
         */
        fun bindPlaceItemClick(v: View, itemClickListener: ((View, Int) -> Unit)) {
            view.setOnClickListener {
                itemClickListener.invoke(v, adapterPosition)
            }
        }

        fun bindPlaceItemLongClick(v: View, itemClickLongListener: ((View, Int) -> Unit)) {
            view.setOnLongClickListener {
                itemClickLongListener.invoke(v, adapterPosition)
                // Returning true consumes the long press, so the plain click listener does not
                // also fire afterwards.
                return@setOnLongClickListener true
            }
        }
    }
}
