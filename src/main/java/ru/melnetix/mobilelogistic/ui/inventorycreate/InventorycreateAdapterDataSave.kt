/*
 * Lists saved inventory lines read-only, in the same row layout as the editing screen, showing
 * external code, description, counted quantity and barcode. The list is fixed at construction and
 * there is no click handling, selection or status coloring, so the status view found in the holder
 * is left as the layout defines it.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.mobilelogistic.R

class InventorycreateAdapterDataSave(private val mDataList: List<DocDataGoodsTags>, private val mContext: Context) : RecyclerView.Adapter<InventorycreateAdapterDataSave.MyViewHolder>() {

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
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inventorycreate_pagedata_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.extCode.text = mDataList[position].extCode
        // For a GUID of zero or less, the description is replaced by the unknown label string from
        // resources.
        if(mDataList[position].GUID > 0) holder.desc.text = mDataList[position].desc else holder.desc.text = mContext.getString(R.string.unknown_label)
        // Only the counted quantity is shown, with no total after it.
        holder.rest.text = "${mDataList[position].count}"
        holder.bc.text = mDataList[position].BC
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
}
