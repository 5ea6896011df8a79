/*
 * Shows a list of Task objects in a RecyclerView. onCreateViewHolder inflates row_item, and each
 * holder finds its six TextViews once. onBindViewHolder then fills a row from the task at that
 * position. It sets a status colour on the Task itself. It picks which text goes into the title
 * and name fields from the global Constants.glDocType. Click and long-click handlers are attached
 * again on every bind and report the holder's position at the moment of the click.
 */
package ru.melnetix.mobilelogistic.ui.task

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import ru.melnetix.data.common.Constants
import ru.melnetix.domain.model.Task
import ru.melnetix.mobilelogistic.R

/**
 * The list is held by reference, so getItemCount and getItem always reflect whatever the caller
 * has put in it.
 */
class TaskAdapter(
  private val mDataList: List<Task>,
  private val mContext: Context,
  private val presenter: TaskPresenter,
  private val itemClickListener: ((View?, Int) -> Unit),
  private val itemClickLongListener: ((View?, Int) -> Unit)
) : RecyclerView.Adapter<TaskAdapter.MyViewHolder>() {

  class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    internal var itemNum: TextView = itemView.findViewById<View>(R.id.itemNum) as TextView
    internal var itemTitle: TextView = itemView.findViewById<View>(R.id.itemTitle) as TextView
    internal var itemCode: TextView = itemView.findViewById<View>(R.id.itemCode) as TextView
    internal var itemName: TextView = itemView.findViewById<View>(R.id.itemName) as TextView
    internal var itemDate: TextView = itemView.findViewById<View>(R.id.itemDate) as TextView
    internal var itemCost: TextView = itemView.findViewById<View>(R.id.itemCost) as TextView

    fun bindPlace(
      place: Int,
      itemClickListener: ((Int) -> Unit)
    ) {
      with(view) {
        setOnClickListener {
          itemClickListener(place)
        }
      }
    }

    /**
     * adapterPosition is read when the click happens, not when the row is bound, so the reported
     * index follows later moves. RecyclerView gives NO_POSITION (-1) when the row is no longer in
     * the adapter.
     */
    fun bindPlaceItemClick(v: View?, itemClickListener: ((View?, Int) -> Unit)) {
      with(view) {
        setOnClickListener {
          itemClickListener(v, adapterPosition)
        }
      }
    }

    fun bindPlaceItemLongClick(v: View?, itemClickLongListener: ((View?, Int) -> Unit)) {
      with(view) {
        setOnLongClickListener {
          itemClickLongListener(v, adapterPosition)
          // Returning true consumes the long press, so the normal click listener does not also
          // fire.
          true
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item, parent, false)
    return MyViewHolder(view)
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    holder.let {
      val task = mDataList[position]
      with(it) {
        // The row number shown is 1-based, so position 0 is displayed as "1".
        itemNum.text = (position + 1).toString()
        // A null timestamp makes !! throw a NullPointerException while the row is being bound.
        itemDate.text = getDate(task.timestamp!!)
        // These checks run in order, so a later match overwrites an earlier one. docID 0 gives
        // white "new" and a positive docID gives yellow "in process". A done isReady then
        // overrides either of those, whatever the docID is.
        if (task.docID == 0) {
          task.color = Color.WHITE
          itemCost.text = mContext.getString(R.string.newTask)
        }
        if (task.docID > 0) {
          task.color = Color.YELLOW
          itemCost.text = mContext.getString(R.string.inProcessTask)
        }
        if (task.isReady == Constants.TaskIsReady.DONE.value().toInt()) {
          task.color = Color.GREEN
          itemCost.text = mContext.getString(R.string.taskDone)
        }
        // Types 1, 2 and 5 fill both title and name. Types 3 and 4 set only the title and leave
        // itemName unchanged. Any other value sets neither field.
        when (Constants.glDocType) {
          1, 2 -> {
            itemTitle.text = task.contractorsDesc
            itemName.text = task.sourceWarehouse
          }
          3, 4 -> {
            itemTitle.text = task.sourceWarehouse
          }
          5 -> {
            itemTitle.text = task.contractorsDesc
            itemName.text = task.sourceWarehouse
          }
        }

        // Setting the listeners on each bind replaces the ones set by any earlier binding of this
        // recycled holder.
        bindPlaceItemClick(holder.view, itemClickListener)
        bindPlaceItemLongClick(holder.view, itemClickLongListener)
      }
    }
  }

  private fun Boolean.toInt() = if (this) 1 else 0

  /**
   * An index outside 0 until itemCount throws IndexOutOfBoundsException.
   */
  fun getItem(position : Int): Task {
    return mDataList[position]
  }

  override fun getItemCount(): Int = mDataList.size

  // Converts .NET ticks (100 ns since 0001-01-01) to Unix milliseconds before formatting
  private fun getDate(l: Long): String {
    var l = l
    // The pattern gives a two-digit year and a 24-hour clock, formatted in the device's default
    // locale.
    val formatter = SimpleDateFormat("dd.MM.yy HH:mm")
    val cal = Calendar.getInstance()
    formatter.timeZone = cal.timeZone
    // Subtracting 621355968000000000 ticks moves the value to the Unix epoch, and dividing by
    // 10000 turns ticks into milliseconds. For example, 621355968000010000 becomes 10000 / 10000 =
    // 1 ms after the epoch. Integer division drops any leftover ticks below one millisecond.
    l = (l - 621355968000000000L) / 10000
    return formatter.format(l)
  }

}
