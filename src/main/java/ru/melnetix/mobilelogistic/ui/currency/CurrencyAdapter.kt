/*
 * Shows a fixed list of Currencies in a RecyclerView, one currency_row per item, with the item's
 * desc as the row text.
 */
package ru.melnetix.mobilelogistic.ui.currency

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.melnetix.domain.entity.Currencies
import ru.melnetix.mobilelogistic.R

class CurrencyAdapter(private val mDataList: List<Currencies>, private val mContext: Context,
                      private val presenter: CurrencyPresenter) :
         RecyclerView.Adapter<CurrencyAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.currency_row, parent, false)
        return ViewHolder(view)

    }

    /**
     * Rows are reused, so each bind overwrites the title with the entry at the given position; the
     * item count is mDataList.size.
     */
    override fun onBindViewHolder(holder: CurrencyAdapter.ViewHolder, position: Int) {
        val itemList = mDataList[position]
        holder.title.text = itemList.desc
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Looks up the title view once when the holder is created, so binding needs no further
     * lookups.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        internal var title: TextView

        init {
            title = itemView.findViewById(R.id.tv_title_currency)
        }
    }
}
