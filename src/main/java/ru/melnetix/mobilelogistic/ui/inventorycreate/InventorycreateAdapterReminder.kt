/*
 * Lists warehouse goods as remainder rows. Each row shows external code, description and barcode,
 * plus the item's rest beside the rest of the entry with the same tagID in the shared
 * Constants.glGoodsWarehouse list. Data comes in at construction and is replaced wholesale by
 * updateList, which redraws every row.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.data.common.Constants
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.R

class InventorycreateAdapterReminder(private var mDataList: List<GoodsWarehouse>) : RecyclerView.Adapter<InventorycreateAdapterReminder.MyViewHolder>() {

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
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inventorycreate_pagereminder_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.extCode.text = mDataList[position].extCode
        holder.desc.text = mDataList[position].desc
        // Requires glGoodsWarehouse to be set and to hold an item with this tagID; if either is
        // missing, the !! throws during binding. With a rest of 2 here and 7 in the shared entry,
        // the row shows 2/7.
        holder.rest.text = "${mDataList[position].rest}/${Constants.glGoodsWarehouse!!.firstOrNull { it.tagID == mDataList[position].tagID }!!.rest}"
        holder.bc.text = mDataList[position].BC
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateList(list: List<GoodsWarehouse>) {
        mDataList = list
        // Redraws all rows, since the new list may differ from the old one in size and order.
        notifyDataSetChanged()
    }

}
