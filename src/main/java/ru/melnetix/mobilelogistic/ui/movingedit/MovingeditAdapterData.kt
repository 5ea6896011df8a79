package ru.melnetix.mobilelogistic.ui.movingedit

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

/**
 * Адаптер для списка [RecyclerView] строк перемещаемых элементов регистров ТСД.
 * @property [mDataList] список строк документа.
 * @property [context] контекст.
 * @property [selectedList] список выбранных строк.
 * @property [itemClickListener] событие нажатия на строку.
 * @property [itemClickLongListener] событие длительного нажатия на строку.
 */
class MovingeditAdapterData(
        private var mDataList: List<GoodsHexData>,
        private val context: Context, private var selectedList: List<Int>,
        private val itemClickListener: (View, Int, String, Boolean) -> Unit,
        private val itemClickLongListener: (View, Int) -> Unit)
    : RecyclerView.Adapter<MovingeditAdapterData.MyViewHolder>() {

    /**
     * Maps an adapter position to the row view last bound there. An entry is removed when its view
     * is bound to another position.
     */
    private var holderlist = HashMap<Int, View>()

    /**
     * Переопределяет метод [onCreateViewHolder] от [RecyclerView.Adapter].
     * Создаёт шаблон для нового элемента-строки списка.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.movingedit_pagedata_row, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Переопределяем метод [onBindViewHolder] от [RecyclerView.Adapter].
     * Подставляет данные списка в элемент-строку.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // A recycled view is dropped from its previous position and stored for the current one.
        holderlist.values.remove(holder.view)
        holderlist[position] = holder.view

        // Selection is checked by the holder's adapter position. Both branches set a colour, so a
        // recycled row never keeps an old highlight.
        if (selectedList.contains(holder.adapterPosition)) {
            holder.view.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_row))
        } else {
            holder.view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }

        holder.extCode.text = mDataList[position].extCode
        holder.desc.text = mDataList[position].desc

        if (!mDataList[position].required) {
            holder.statusDoc.setBackgroundColor(ContextCompat.getColor(context, R.color.grey))
        } else {
            holder.statusDoc.setBackgroundColor(ContextCompat.getColor(context, R.color.green))
        }
        holder.rest.text = mDataList[position].count.toString()
        holder.bc.text = mDataList[position].BC
        // The required flag is captured at bind time, while the position and barcode are read when
        // the click happens.
        holder.bindPlaceItemClick(holder.view, mDataList[position].required, itemClickListener)
        holder.bindPlaceItemLongClick(holder.view, itemClickLongListener)
    }

    /**
     * Возвращает объект view по ключу.
     * @param position - позиция view в списке.
     * @return - view.
     */
    fun getViewByPosition(position: Int): View {
        // Throws NullPointerException for a position that has no bound view, for example a row
        // not yet scrolled into view or one whose view was reused for another row.
        return holderlist[position]!!
    }

    /**
     * Переопределяем метод [getItemCount] от [RecyclerView.Adapter].
     * @return - возвращает количество строк в списке.
     */
    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Обновляет список.
     * @param list - обновлённый список строк перемещения.
     * @param selectedList - список выбранных строк.
     */
    fun updateList(list: List<GoodsHexData>, selectedList: List<Int>) {
        this.selectedList = selectedList
        this.mDataList = list
        // Every visible row is rebound, so the new selection colours show on all of them.
        this.notifyDataSetChanged()
    }

    /**
     * Обновляет список на переданную позицию.
     * @param list - обновлённый список строк перемещения.
     * @param selectedItems - список выбранных строк.
     */
    fun updateListRange(list: List<GoodsHexData>, selectedItems: List<Int>) {
        this.selectedList = selectedItems
        this.mDataList = list
        this.notifyItemRangeChanged(0, list.size)
    }

    /**
     * Обновляет конкретное строку списка.
     * @param list - обновлённый список строк перемещения.
     * @param selectedItems - список выбранных строк.
     * @param position - позиция строки в списке.
     */
    fun updateListItem(list: List<GoodsHexData>, selectedItems: List<Int>, position: Int) {
        this.selectedList = selectedItems
        this.mDataList = list
        // Only the row at position is rebound. Other rows keep the colours from their last
        // binding, even though selectedList was replaced.
        this.notifyItemChanged(position)
    }

    /**
     * Класс-обёртка для хранения объектов view списка [RecyclerView].
     * @property [view] - объект view списка.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {


        internal var extCode: TextView
        internal var desc: TextView
        internal var rest: TextView
        internal var bc: TextView
        internal var linearLayout: LinearLayout
        internal var statusDoc: View

        /**
         * Создаёт [MyViewHolder] из переданной верстки списка.
         * @property [itemView] - разметка списка.
         */
        init {

            extCode = itemView.findViewById(R.id.tv_invent_ext_code) as TextView
            desc = itemView.findViewById(R.id.tv_invent_desc) as TextView
            rest = itemView.findViewById(R.id.tv_invent_rest_total) as TextView
            bc = itemView.findViewById(R.id.tv_invent_barcode) as TextView
            linearLayout = itemView.findViewById(R.id.linearLayout) as LinearLayout
            statusDoc = itemView.findViewById(R.id.statusDoc) as View

        }

        /**
         * Событие нажатия на конкретную позицию строки.
         */
        fun bindPlaceItemClick(v: View, r: Boolean,
                               itemClickListener: (View, Int, String, Boolean) -> Unit) {
            view.setOnClickListener {
                // adapterPosition follows moves made after binding and is NO_POSITION (-1) while
                // the holder is not tied to adapter data. The barcode is the value last bound into
                // the TextView.
                itemClickListener(v, adapterPosition, bc.getText().toString(), r)
            }
        }

        /**
         * Событие долгого нажатия на конкретную позицию строки.
         */
        fun bindPlaceItemLongClick(v: View, itemClickLongListener: (View, Int) -> Unit) {
            view.setOnLongClickListener {
                itemClickLongListener(v, adapterPosition)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
    }

}
