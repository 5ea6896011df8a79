/*
 * Shows a list of Warehouses in a RecyclerView, one row per item, each row holding its desc text.
 * onCreateViewHolder inflates warehouses_row and MyViewHolder finds the description view once.
 * After that, onBindViewHolder only sets text by position, and getItemCount keeps positions within
 * the list size, so an empty list shows no rows.
 */
package ru.melnetix.mobilelogistic.ui.warehouses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.mobilelogistic.R

class WarehousesAdapter(private val mDataList: List<Warehouses>) :
    RecyclerView.Adapter<WarehousesAdapter.MyViewHolder>() {

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.warehouses_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: MyViewHolder, position: Int) {
        holder.title.text = mDataList[position].desc
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }


    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        internal var title: TextView

        init {
            // Looked up once per holder so binding never searches the row again; the cast throws
            // if warehouses_row has no TextView with this id.
            title = itemView.findViewById<View>(R.id.tv_warehous_desc) as TextView
        }
    }
}
