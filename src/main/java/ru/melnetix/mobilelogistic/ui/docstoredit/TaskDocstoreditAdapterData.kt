/*
 * Binds a list of GoodsHexData to rows of the taskdocstoredit_pagedata_row layout, showing code,
 * description, a count/totalCount pair and BC, and colouring a status strip by how count compares
 * with totalCount. Each bind attaches a click handler that reports the view, the position at click
 * time, the row's shown BC text and the item's required flag to the callback given at
 * construction. The list is replaced through three update methods that differ only in which notify
 * call they make, so the caller decides how many rows get redrawn.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.melnetix.domain.model.GoodsHexData
import ru.melnetix.mobilelogistic.R

/**
 * Data list adapter
 */
class TaskDocstoreditAdapterData(
    private var mDataList: List<GoodsHexData>,
    private val mContext: Context,
    private val itemClickListener: (View, Int, String, Boolean) -> Unit,
) : RecyclerView.Adapter<TaskDocstoreditAdapterData.MyViewHolder>() {

    /**
     * Holds the row's child views, looked up once when the holder is created, so binding only sets
     * text and colour.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        internal var extCode: TextView = itemView.findViewById<View>(R.id.tv_invent_ext_code) as TextView
        internal var desc: TextView = itemView.findViewById<View>(R.id.tv_invent_desc) as TextView
        internal var rest: TextView = itemView.findViewById<View>(R.id.tv_invent_rest_total) as TextView
        internal var bc: TextView = itemView.findViewById<View>(R.id.tv_invent_barcode) as TextView
        internal var linearLayout: LinearLayout = itemView.findViewById<View>(R.id.linearLayout) as LinearLayout
        internal var statusDoc: View = itemView.findViewById<View>(R.id.statusDoc) as View

        /**
         * Click listener
         */
        fun bindPlaceItemClick(v: View, r: Boolean, itemClickListener: (View, Int, String, Boolean) -> Unit) {
            // The listener reads bc at click time, so it reports whatever BC the holder shows
            // then, while r is fixed when bound; it is replaced on every bind, so a recycled
            // holder keeps no earlier item's flag.
            view.setOnClickListener {
                itemClickListener(v, adapterPosition, bc.text.toString(), r) // Invoking callback

            }
        }

        /**
         * Long click listener
         */
        fun bindPlaceItemLongClick(v: View, itemClickLongListener: (View, Int) -> Unit) {
            view.setOnLongClickListener {
                itemClickLongListener(v, adapterPosition) // Invoking callback

                // Returning true consumes the long click, so no plain click follows it.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.taskdocstoredit_pagedata_row, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists", "SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.extCode.text = mDataList[position].extCode
        holder.desc.text = mDataList[position].desc
        // The checks run in order and later ones overwrite the colour. One of the first three
        // always matches, so a recycled row never keeps a stale colour. Then a count of 0 turns it
        // white, and a non-required item turns it grey over all else. For example, 0 of 5 goes
        // yellow then white, and 3 of 3 on a non-required item goes green then grey.
        if (mDataList[position].count < mDataList[position].totalCount){
                holder.statusDoc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow))
        }
        if (mDataList[position].count == mDataList[position].totalCount){
            holder.statusDoc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green))
        }

        if (mDataList[position].count > mDataList[position].totalCount){
            holder.statusDoc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red))
        }

        if (mDataList[position].count == 0){
            holder.statusDoc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        if (!mDataList[position].required){
            holder.statusDoc.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey))
        }
        // Shown as count/totalCount, for example 2/5.
        holder.rest.text = mDataList[position].count.toString() + "/" + mDataList[position].totalCount

        holder.bc.text = mDataList[position].BC
        holder.bindPlaceItemClick(holder.view, mDataList[position].required, itemClickListener)

    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateList(list: List<GoodsHexData>) {
        mDataList = listOf()
        mDataList = list
        // Rebinds every row, so it also covers a list whose size or order changed.
        notifyDataSetChanged()
    }

    fun updateListRange(list: List<GoodsHexData>, selectedItems: List<Int>) {

        mDataList = list
        // This signals changed rows only, not inserted or removed ones, so it suits a new list of
        // the same length.
        notifyItemRangeChanged(0, list.size)
    }

    fun updateListItem(list: List<GoodsHexData>, selectedItems: List<Int>, position: Int) {

        mDataList = list
        // Only the row at position is rebound, though the whole list reference is swapped.
        notifyItemChanged(position)
    }
}
