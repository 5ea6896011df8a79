/*
 * Shows a list of GoodsWarehouse records in a RecyclerView, one inventorynew_row per item.
 * onCreateViewHolder inflates a row and MyViewHolder looks up its four TextViews once;
 * onBindViewHolder then copies the item at the given position into them. The list is fixed at
 * construction, so the row count equals its size.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.R

class InventorynewAdapterGoodsWarehouse(private val mDataList: List<GoodsWarehouse>)
    : RecyclerView.Adapter<InventorynewAdapterGoodsWarehouse.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.inventorynew_row,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.extCode.text = mDataList[position].extCode
        holder.desc.text = mDataList[position].desc
        // rest is the only field converted with toString; the other three are assigned as they
        // are.
        holder.rest.text = mDataList[position].rest.toString()
        holder.bc.text = mDataList[position].BC
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder, not on every bind; the cast throws if the layout
         * lacks the id.
         */
        internal var extCode = itemView.findViewById(R.id.tv_invent_ext_code) as TextView
        internal var desc = itemView.findViewById(R.id.tv_invent_desc) as TextView
        internal var rest = itemView.findViewById(R.id.tv_invent_rest_total) as TextView
        internal var bc = itemView.findViewById(R.id.tv_invent_barcode) as TextView
    }
}
