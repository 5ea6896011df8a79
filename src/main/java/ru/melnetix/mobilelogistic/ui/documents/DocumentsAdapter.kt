/*
 * Shows the documents menu as a list of rows, one per ListMenuDocuments entry, with the entry's
 * title as the row text. A click on a row is passed to the constructor's lambda with the entry's
 * id, not the row's position.
 */
package ru.melnetix.mobilelogistic.ui.documents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.melnetix.mobilelogistic.R

class DocumentsAdapter(
        private val mDataList: ArrayList<ListMenuDocuments>,
        private val itemClickListener: ((place: Int) -> Unit)
) :
        androidx.recyclerview.widget.RecyclerView.Adapter<DocumentsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            DocumentsAdapter.MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.documents_row, parent, false))


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.element.text = mDataList[position].title
        // Because the id is passed rather than the position, the listener gets the menu ids 1 to 5
        // whatever the row order. Binding a recycled row again replaces its previous click
        // listener.
        holder.bindPlace(mDataList[position].id, itemClickListener)
    }

    override fun getItemCount() = mDataList.size

    class MyViewHolder(val view: View) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        internal var element: TextView = itemView.findViewById<View>(R.id.tv_title_dir) as TextView

        fun bindPlace(place: Int, itemClickListener: ((place: Int) -> Unit)) {
            view.setOnClickListener {
                itemClickListener(place)
            }

        }
    }

}
