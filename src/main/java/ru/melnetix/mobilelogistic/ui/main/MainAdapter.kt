/*
 * Fills a RecyclerView with menu cards from a list of MainMenuData, each showing a title and an
 * image. Every holder is inflated from one row layout. On bind, each card's click is wired to the
 * listener with the item's id rather than its list position, so callers choose actions by menu id.
 */
package ru.melnetix.mobilelogistic.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.melnetix.mobilelogistic.R

class MainAdapter(
        private val mDataList: ArrayList<MainMenuData>,
        private val itemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<MainAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.main_row_menu, parent, false)

        return MyViewHolder(itemView)
    }

    /**
     * Looks up the card, title and image views once when the holder is created, so binding only
     * sets values.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var eCardView: CardView = itemView.findViewById(R.id.menu_card)
        internal var element: TextView = itemView.findViewById(R.id.eTitle) as TextView
        internal var eImage: ImageView = itemView.findViewById(R.id.eImage) as ImageView

        /**
         * Replaces any earlier click listener, so a recycled holder reports only the id it was
         * last bound to.
         */
        fun bindPlace(place: Int, itemClickListener: (Int) -> Unit) {
            view.setOnClickListener {
                itemClickListener(place)
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.element.text = mDataList[position].menuName
        holder.eImage.setImageResource(mDataList[position].menuImage)

        // Passes the item's id, e.g. an item at position 0 with id 5 reports 5 when clicked.
        holder.bindPlace(mDataList[position].id, itemClickListener)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

}
