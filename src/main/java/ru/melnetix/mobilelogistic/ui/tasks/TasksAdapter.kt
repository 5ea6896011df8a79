/*
 * Shows a list of ListMenuTasks rows in a RecyclerView, inflating tasks_row for each holder and,
 * on bind, setting the title and a click listener that reports the row's id to the supplied
 * callback.
 */
package ru.melnetix.mobilelogistic.ui.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.melnetix.mobilelogistic.R

class TasksAdapter(private val mDataList: ArrayList<ListMenuTasks>, private val itemClickListener: (Int) -> Unit) :
        RecyclerView.Adapter<TasksAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tasks_row, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.element.text = mDataList[position].title
        // The listener is set again on each bind, so a recycled holder reports the id of its
        // current row rather than the one it first showed.
        holder.bindPlace(mDataList[position].id, itemClickListener)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        internal var element: TextView = itemView.findViewById(R.id.tv_title_dir) as TextView

        fun bindPlace(place: Int, itemClickListener: (Int) -> Unit) {
            view.setOnClickListener{
                itemClickListener(place)
            }
        }
    }

}
