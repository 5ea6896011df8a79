/*
 * RecyclerView adapter that shows each ListMenuServices title in a services_row layout and passes
 * the entry's id, not its position, to the click callback.
 */
package ru.melnetix.mobilelogistic.ui.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.melnetix.mobilelogistic.R

class ServicesAdapter(private val mDataList: ArrayList<ListMenuServices>,
                      private val itemClickListener: (Int) -> Unit)
    : RecyclerView.Adapter<ServicesAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.services_row, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.element.text = mDataList[position].title
        // The id is captured in the click listener, so handlers switch on ListMenuServices.id
        // rather than adapter position.
        holder.bindPlace(mDataList[position].id, itemClickListener)
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once when the holder is created, then reused by every bind.
         */
        internal var element: TextView = itemView.findViewById(R.id.tv_title_services) as TextView

        fun bindPlace(place: Int, itemClickListener: (Int) -> Unit) {
            // Rebinding replaces the previous listener, so a recycled row reports only its latest
            // id.
            view.setOnClickListener {
                itemClickListener(place)
            }
        }
    }
}
