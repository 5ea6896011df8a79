/*
 * Shows a list of GoodsUnitsBcTagId items in a RecyclerView, with one row_item row per entry.
 * onCreateViewHolder inflates a row, and the ViewHolder looks up its TextViews once.
 * onBindViewHolder then only copies one item's fields into those views. A click on a row hands
 * that item's GUID, not its list position, to the caller's itemClickListener.
 */
package ru.melnetix.mobilelogistic.ui.goods

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.mobilelogistic.R

class GoodsAdapter(
        private val mDataList: List<GoodsUnitsBcTagId>,
        private val mContext: Context,
        private val presenter: GoodsPresenter,
        private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<GoodsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsAdapter.ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.row_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsAdapter.ViewHolder, position: Int) {

        val itemList : GoodsUnitsBcTagId  = mDataList[position]
        // Rows are numbered from 1, so position 0 shows "1".
        holder.itemNum.setText((position+1).toString())
        holder.itemTitle.setText(itemList.desc)
        holder.itemCode.setText(itemList.BC)
        // Every row shows the same R.string.cost label, and priceSell supplies the number next to
        // it.
        holder.itemCost.setText(mContext.getString(R.string.cost))
        holder.itemPrice.setText(itemList.priceSell.toString())
        // The itemDate view shows restTotal, not a date.
        holder.itemDate.setText(itemList.restTotal.toString())
        holder.itemName.setText(itemList.extCode)
        // The listener is replaced on every bind, so a recycled row reports the GUID of the item
        // it now shows.
        holder.bindPlace(itemList.GUID, itemClickListener)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var itemTitle: TextView
        internal var itemCost: TextView
        internal var itemPrice: TextView
        internal var itemNum: TextView
        internal var itemCode: TextView
        internal var itemDate: TextView
        internal var itemName: TextView

        init {
            itemTitle = itemView.findViewById(R.id.itemTitle) as TextView
            itemCost = itemView.findViewById(R.id.itemCost) as TextView
            itemPrice = itemView.findViewById(R.id.itemPrice) as TextView
            itemNum = itemView.findViewById(R.id.itemNum) as TextView
            itemCode = itemView.findViewById(R.id.itemCode) as TextView
            itemDate = itemView.findViewById(R.id.itemDate) as TextView
            itemName = itemView.findViewById(R.id.itemName) as TextView
        }

    fun bindPlace(place: Int, itemClickListener: (Int) -> Unit) {
        with(view) {
            setOnClickListener { itemClickListener(place) }
        }
    }

    }
}
