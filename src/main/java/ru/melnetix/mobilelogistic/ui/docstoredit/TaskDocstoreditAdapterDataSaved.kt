/*
 * Shows saved DocDataGoodsTags entries in the docstoredit_pagedata_row layout, one row each, with
 * GUID, description, count and BC. The list is fixed at construction, and the rows take no clicks.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.melnetix.domain.model.DocDataGoodsTags
import ru.melnetix.mobilelogistic.R

/**
 * Saved data list adapter
 */
class TaskDocstoreditAdapterDataSaved(private val mDataList: List<DocDataGoodsTags>, private val mContext: Context):
    RecyclerView.Adapter<TaskDocstoreditAdapterDataSaved.MyViewHolder>() {

    /**
     * Child views are looked up once when the holder is created.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        internal var extCode: TextView = itemView.findViewById<View>(R.id.tv_invent_ext_code) as TextView
        internal var desc: TextView = itemView.findViewById<View>(R.id.tv_invent_desc) as TextView
        internal var rest: TextView = itemView.findViewById<View>(R.id.tv_invent_rest_total) as TextView
        internal var bc: TextView = itemView.findViewById<View>(R.id.tv_invent_barcode) as TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.docstoredit_pagedata_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.extCode.text = mDataList[position].GUID.toString()
        // Only a GUID above zero shows the stored description. Zero or a negative GUID shows the
        // unknown label from resources instead, so GUID 0 gives that label while the GUID column
        // still shows 0.
        if (mDataList[position].GUID>0) holder.desc.text = mDataList[position].desc else holder.desc.text = mContext.getString(R.string.unknown_label)
        holder.rest.text = mDataList[position].count.toString()
        holder.bc.text = mDataList[position].BC
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

}
