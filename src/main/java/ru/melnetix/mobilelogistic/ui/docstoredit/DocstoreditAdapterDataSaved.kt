/*
 * Shows saved document goods as a read-only RecyclerView list, one row per DocDataGoodsTags entry,
 * with its GUID, description, count and barcode, and sets no click handling.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.mobilelogistic.R

/**
 * mContext is used only to read the unknown_label string.
 */
class DocstoreditAdapterDataSaved (private val mDataList: List<DocDataGoodsTags>, private val mContext: Context): RecyclerView.Adapter<DocstoreditAdapterDataSaved.MyViewHolder>()  {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.docstoredit_pagedata_row, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.extCode.text = mDataList[position].GUID.toString()
        // A GUID of zero or below counts as unmatched goods: the row still shows the GUID, but its
        // description is replaced by unknown_label, e.g. GUID 0 shows "0" with that label.
        if (mDataList[position].GUID > 0)
            holder.desc.text = mDataList[position].desc
        else
        holder.desc.text = mContext.getString(R.string.unknown_label)
        holder.rest.text = mDataList[position].count.toString()
        holder.bc.text = mDataList[position].BC
    }

    override fun getItemCount(): Int {
        return  mDataList.size
    }

    class MyViewHolder(val view: View): RecyclerView.ViewHolder(view){
        internal var extCode: TextView = itemView.findViewById(R.id.tv_invent_ext_code)
        internal var desc: TextView = itemView.findViewById(R.id.tv_invent_desc)
        internal var rest: TextView = itemView.findViewById(R.id.tv_invent_rest_total)
        internal var bc: TextView = itemView.findViewById(R.id.tv_invent_barcode)

    }

}
