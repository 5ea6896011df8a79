/*
 * Lists GoodsHexEpc entries in a RecyclerView, one row_item per entry, and passes a row's EPC
 * string to the supplied callback when that row is clicked. Each bound row shows its 1-based
 * number and the EPC. It also shows either the entry's description and barcode or, when GUID is 0,
 * an unknown label with an empty code. The row count is the size of the given list.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.model.GoodsHexEpc
import ru.melnetix.mobilelogistic.R

class CheckrfidAdapter(
    private val mDataList: List<GoodsHexEpc>,
    private val mContext: Context,
    private val itemClickListener: ((searchCriteria: String?) -> Unit)
) :
    RecyclerView.Adapter<CheckrfidAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_item,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList = mDataList[position]
        // Rows are numbered from 1, so position 0 shows "1".
        holder.itemNum.text = (position + 1).toString()

        // GUID 0 marks a tag with no matching goods record
        if (itemList.GUID == 0){
            holder.itemTitle.text = mContext.getString(R.string.unknown_label)
            // The code is cleared because a recycled holder may still show an earlier barcode.
            holder.itemCode.text = ""
        }
        else {
            holder.itemTitle.text = itemList.desc
            holder.itemCode.text = itemList.barcode
        }
        holder.itemName.text = itemList.epc
        holder.bindPlace(itemList?.epc, itemClickListener)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Looks up the row's TextViews once per created holder, so binding does not repeat
     * findViewById.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var itemTitle: TextView = itemView.findViewById(R.id.itemTitle)
        internal var itemCost: TextView = itemView.findViewById(R.id.itemCost)
        internal var itemPrice: TextView = itemView.findViewById(R.id.itemPrice)
        internal var itemNum: TextView = itemView.findViewById(R.id.itemNum)
        internal var itemCode: TextView = itemView.findViewById(R.id.itemCode)
        internal var itemName: TextView = itemView.findViewById(R.id.itemName)

        fun bindPlace(place: String?, itemClickListener: (searchCriteria: String?) -> Unit) {
            // This replaces any earlier listener, so a recycled view reports only the row it is
            // currently bound to.
            view.setOnClickListener { itemClickListener(place) }
        }
    }
}
