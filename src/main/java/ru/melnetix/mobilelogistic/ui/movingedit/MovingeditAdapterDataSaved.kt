/*
 * Shows a read-only list of DocDataGoodsTags items, one row each with external code, description,
 * count and barcode. There is no selection or click handling. The description falls back to a
 * localized unknown label when the item has no positive GUID.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.mobilelogistic.R

class MovingeditAdapterDataSaved(private val mDataList: List<DocDataGoodsTags>, private val mContext: Context)
    : RecyclerView.Adapter<MovingeditAdapterDataSaved.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.movingedit_pagedata_row, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.extCode.text = mDataList[position].extCode
        // Only a GUID above zero counts as a matched item. A GUID of 0 or a negative GUID shows
        // the unknown label, even if desc holds text.
        if (mDataList[position].GUID > 0){
            holder.desc.text = mDataList[position].desc
        } else {
            holder.desc.text = (mContext.getString(R.string.unknown_label))
        }
        holder.rest.text = mDataList[position].count.toString()
        holder.bc.text = mDataList[position].BC
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Caches the four TextViews once per inflated row so that binding does not repeat
     * findViewById.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var extCode: TextView = itemView.findViewById(R.id.tv_invent_ext_code)
        internal var desc: TextView = itemView.findViewById(R.id.tv_invent_desc)
        internal var rest: TextView = itemView.findViewById(R.id.tv_invent_rest_total)
        internal var bc: TextView = itemView.findViewById(R.id.tv_invent_barcode)
    }
}
