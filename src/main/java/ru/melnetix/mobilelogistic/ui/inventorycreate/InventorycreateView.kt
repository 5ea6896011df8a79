package ru.melnetix.mobilelogistic.ui.inventorycreate

import android.content.DialogInterface
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger

class InventorycreateView {

    inner class ToolbarNavigationListener : View.OnClickListener {

        override fun onClick(v: View) {
            activity!!.onBackPressed()
            tvDel.setOnClickListener {
                delSelectedRows()
            }
        }
    }

    inner class SaveClickListener (private val comment: EditText)
        : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            pbLayoutData.visibility = View.VISIBLE
            pBTitle.visibility = View.VISIBLE
            // The save runs on the IO dispatcher. Navigation is then posted back to Main, because
            // the router has to be driven from the UI thread, and only after saveDocument returns.
            GlobalScope.launch(Dispatchers.IO) {
                saveDocument(comment.text.toString())
                GlobalScope.launch(Dispatchers.Main) {
                    router.popToTag("INVENTORYLIST")
                }
            }
        }
    }

    // Writes an exception raised while searching tags to the application log
    private suspend fun logError(e: Exception) {
        Logger.addLogs(e, activity!!.applicationContext, Constants.logPath)
    }

    inner class ShowHideRowClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (rvDataRow.adapter!!.itemCount > 0) {
                // Selection is cleared before the new adapter receives the set, so it starts with
                // no rows marked.
                selectedItems.clear()
                // Only rows whose bc matches selectedBC are shown, ordered by epc.
                inventoryCreateAdapterDataRow = InventoryCreateAdapterDataRow (
                    goodsData.filter { it.bc ==  selectedBC}.sortedBy { it.epc },
                    activity!!.baseContext,
                    selectedItems,
                    ::onDataRowItemClick,
                    ::onDataRowItemLongClick
                )
                rvDataRow.adapter = inventoryCreateAdapterDataRow
                tvDel.visibility = View.GONE
                toolbar.setNavigationOnClickListener { toolbarNavigation() }
            }
        }
    }

    private suspend fun startAnim() {
            runnable = Runnable {
                val drawable = loader.drawable
                if (drawable is Animatable) {
                    (drawable as Animatable).start()
                }
                // The runnable reposts itself, so start() is called again about every millisecond
                // for as long as the handler holds the callback.
                handler.postDelayed(runnable, 1)
            }
            handler.postDelayed(runnable, 1)
    }

}
