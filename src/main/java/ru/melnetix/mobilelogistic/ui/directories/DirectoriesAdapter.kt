/*
 * Binds menu entries to rows that show each entry's title. A tap on a row calls the supplied
 * callback with that entry's id, not its row position.
 */
package ru.melnetix.mobilelogistic.ui.directories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.mobilelogistic.R

class DirectoriesAdapter(
        private val mDataList: ArrayList<ListMenuData>,
        private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<DirectoriesAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.directories_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.element.text = mDataList[position].title
        holder.bindPlace(mDataList[position].id, itemClickListener)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var element: TextView = itemView.findViewById(R.id.tv_title_dir)

        /**
         * The listener is set again on every bind, so a recycled holder reports the id of the
         * entry it now shows. The whole row is clickable, not just its text.
         */
        fun bindPlace(place: Int, itemClickListener: (Int) -> Unit) {
            view.setOnClickListener { itemClickListener(place) }
        }
    }
}
