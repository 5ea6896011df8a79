/*
 * Shows a list of Units in a RecyclerView, one row per item, each row holding its desc text.
 * onCreateViewHolder inflates units_row and MyViewHolder looks up the title view once. After that,
 * onBindViewHolder only sets text by position, and getItemCount keeps positions within the list
 * size, so an empty list shows no rows.
 */
package ru.melnetix.mobilelogistic.ui.units

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.entity.Units
import ru.melnetix.mobilelogistic.R

class UnitsAdapter(private val mDataList: List<Units>) : RecyclerView.Adapter<UnitsAdapter.MyViewHolder>() {

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.units_row, parent, false)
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
            // if units_row lacks a TextView with this id.
            title = itemView.findViewById<View>(R.id.tv_title_units) as TextView
        }
    }
}
