/*
 * Shows each GoodsHexData as a numbered row of the docstoredit_pagedatarow_row layout, with
 * description, count, BC and epc. The list is fixed at construction, and no method replaces it.
 * Every bind sets both the click and the long-click callbacks again, each reporting the clicked
 * view and the holder's position at the moment of the click.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.R

/**
 * Data row adapter
 */
class TaskDocstoreditAdapterDataRow(
        private val mDataList: List<GoodsHexData>,
        private val mContext: Context,
        private val itemClickListener: (View, Int) -> Unit,
        private val itemClickLongListener: (View, Int) -> Unit
) : RecyclerView.Adapter<TaskDocstoreditAdapterDataRow.MyViewHolder>() {

    /**
     * Its child views are looked up once per holder, so binding only sets text.
     */
    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        internal var extCode: TextView = itemView.findViewById<View>(R.id.tv_invent_ext_code) as TextView
        internal var desc: TextView = itemView.findViewById<View>(R.id.tv_invent_desc) as TextView
        internal var rest: TextView = itemView.findViewById<View>(R.id.tv_invent_rest_total) as TextView
        internal var bc: TextView = itemView.findViewById<View>(R.id.tv_invent_barcode) as TextView

        internal var epc: TextView = itemView.findViewById<View>(R.id.tv_invent_epc) as TextView


        //bind view event handler
        fun bindPlaceItemClick(v: View, itemClickListener: (View, Int) -> Unit){
            // adapterPosition is read when the click happens, not when the listener is bound, so
            // it follows any later shift of the row.
            view.setOnClickListener { itemClickListener(v, adapterPosition)  // Invoking callback

            }
        }

        //bind view event handler
        fun bindPlaceItemLongClick(v: View, itemClickLongListener: (View, Int) -> Unit){
            view.setOnLongClickListener {
                itemClickLongListener(v, adapterPosition)  // Invoking callback

                // Returning true consumes the long click, so the plain click listener does not
                // also fire.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.docstoredit_pagedatarow_row, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The first column shows a 1-based row number rather than the item's code, so position 0
        // shows 1.
        holder.extCode.text = (position+1).toString()
        holder.desc.text = mDataList[position].desc
        holder.rest.text = mDataList[position].count.toString()
        holder.bc.text = mDataList[position].BC
        holder.epc.text = mDataList[position].epc
        // Both listeners are set again on each bind, so a recycled holder reports to this
        // adapter's callbacks with its current position.
        holder.bindPlaceItemClick(holder.view, itemClickListener)
        holder.bindPlaceItemLongClick(holder.view, itemClickLongListener)

    }

    override fun getItemCount(): Int {
        return mDataList.size
    }


}
