/*
 * Binds GoodsHexData items into RecyclerView rows that show a running number, description,
 * quantity, barcode and EPC. The caller owns the selection: selectedList holds adapter positions
 * and is only read here, to paint those rows with selected_row and every other row white. Taps and
 * long taps go to the two lambdas, with the row view and its current adapter position.
 */
package ru.melnetix.mobilelogistic.ui.inventorycreate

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

class InventoryCreateAdapterDataRow(

    private val mDataList: List<GoodsHexData>,
    private var context: Context,
    private var selectedList: MutableList<Int>,
    private val itemClickListener: (View, Int) -> Unit,
    private val itemClickLongListener: (View, Int) -> Unit) : RecyclerView.Adapter<InventoryCreateAdapterDataRow.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inventorycreate_pagedatarow_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Both branches set a colour because a recycled view would otherwise keep the highlight
        // from the row it showed before.
        if (selectedList.contains(holder.adapterPosition))
            holder.view.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.selected_row
                )
            )
        else
            holder.view.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.white
                )
            )


        // The number shown starts at 1, so position 0 appears as 1.
        holder.extCode.text = (position + 1).toString()
        // The rest text that follows filters the whole list on each bind. With two rows for one
        // barcode counting 2 and 3, those rows show 2/5 and 3/5.
        holder.desc.text = mDataList[position].desc
        // количество строки / общее количество по тому же штрихкоду
        holder.rest.text = (mDataList[position].count.toString() + "/" + mDataList.filter { m ->
            m.BC == mDataList[position].BC
        }.sumBy { m -> m.count }.toString())
        holder.bc.text = mDataList[position].BC
        holder.epc.text = mDataList[position].epc

        // The listeners are set again on every bind, replacing the ones left over from the item
        // this recycled holder showed before.
        holder.bindPlaceItemClick(holder.view, itemClickListener)
        holder.bindPlaceItemLongClick(holder.view, itemClickLongListener)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }


    inner class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val view: View = v

        internal var extCode: TextView = v.findViewById<View>(R.id.tv_invent_ext_code) as TextView
        internal var desc: TextView = v.findViewById<View>(R.id.tv_invent_desc) as TextView
        internal var rest: TextView = v.findViewById<View>(R.id.tv_invent_rest_total) as TextView
        internal var bc: TextView = v.findViewById<View>(R.id.tv_invent_barcode) as TextView
        internal var epc: TextView = v.findViewById<View>(R.id.tv_invent_epc) as TextView

        internal var linearLayout: LinearLayout = v.findViewById<View>(R.id.linearLayout) as LinearLayout

        fun bindPlaceItemClick(v: View, itemClickListener: (View, Int) -> Unit) {
            view.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the row's current
                // place and can be RecyclerView.NO_POSITION (-1) while the item is being removed.
                itemClickListener(v, adapterPosition)
            }
        }

        fun bindPlaceItemLongClick(v: View, itemClickLongListener: (View, Int) -> Unit) {
            view.setOnLongClickListener {
                itemClickLongListener(v, adapterPosition)
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire for it.
                return@setOnLongClickListener true
            }
        }
    }
}
