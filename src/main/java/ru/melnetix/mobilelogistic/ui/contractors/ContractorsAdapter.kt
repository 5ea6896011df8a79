/*
 * Shows a fixed list of Contractors in a RecyclerView, one contractors_row per item, with the
 * item's desc as its only text. ContractorsView creates a new adapter for each loaded list, so the
 * list here is not changed after construction.
 */
package ru.melnetix.mobilelogistic.ui.contractors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.mobilelogistic.R

/**
 * Item count and positions come straight from mDataList, so position 2 binds mDataList[2].
 */
class ContractorsAdapter(private val mDataList: List<Contractors>) :
    RecyclerView.Adapter<ContractorsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractorsAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contractors_row, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ContractorsAdapter.ViewHolder, position: Int) {
        val itemList = mDataList[position]
        holder.title.text = itemList.desc
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var title: TextView

        init {
            title = itemView.findViewById(R.id.tv_title_contractor)
        }
    }
}
