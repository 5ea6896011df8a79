/*
 * Polls the reader while readerWork is true and splits each "EPC@TID" result into the shared refs.
 * It collects the TIDs in view.listRead. Writing starts once one TID has been read consistently. A
 * second distinct TID prompts label removal, a silent reader shows a read error, and any exception
 * is logged and the search stopped.
 */
package ru.melnetix.mobilelogistic.ui.codingrfid

import android.view.View
import android.widget.Toast
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger
import ru.melnetix.data.common.SoundManager
import ru.melnetix.mobilelogistic.R

suspend fun readTagsLoop(
    view: CodingrfidView,
    scanTid: Ref.ObjectRef<String>,
    scanEpc: Ref.ObjectRef<String>,
    firstDate: Date,
) {
    try {
        while (view.rfidManager.readerWork) {
            val secondDate = Date()
            val mTAG = view.rfidManager.scanEpcTid
            // Only strings containing "@" are parsed. The part before it is the EPC and the part
            // after it is the TID.
            if (mTAG != null && mTAG != "" && mTAG.contains("@")) {
                scanTid.element = mTAG.split("@")[1]
                scanEpc.element = mTAG.split("@")[0]

                // Distinctness is checked before adding, so reads A then B give {A, B}, and the
                // next read shows the remove-label prompt instead of being recorded.
                if (HashSet<String>(view.listRead).size>1) {
                    withContext(Dispatchers.Main) {
                        view.stopAnimSearch()
                        view.stopWork()
                        SoundManager.PlaySound(view.activity, SoundManager.SoundType.SUCCESS)

                        view.infoTitle.text = view.resources?.getString(R.string.remove_label)

                        view.infoLayout.visibility = View.VISIBLE
                        view.writedRfidLayout.visibility = View.GONE
                    }
                }
                else{
                    view.labelTid = scanTid.element
                    view.labelEpc = scanEpc.element
                    view.listRead.add(scanTid.element)
                }

                // Needs at least four reads, all of the same TID (for example A, A, A, A), before
                // power is raised to Constants.maxPowerRecord and the write starts.
                if (view.listRead.size > 3 && HashSet<String>(view.listRead).size == 1) {
                    view.rfidManager.setPowerdBM(Constants.maxPowerRecord)
                    view.stopWork()

                    view.writeTag()
                }

            }
            val diffInMillies: Long = abs(secondDate.time - firstDate.time)
            // Once 2000 ms have passed with no TID parsed, each loop pass adds one to view.count.
            // The error therefore appears on the 101st such pass, not after a fixed time.
            if (diffInMillies > 2000 && scanTid.element == "") {
                view.count++
                if (view.count > 100) {
                    withContext(Dispatchers.Main) {
                        view.stopAnimSearch()
                        view.stopWork()
                        SoundManager.PlaySound(view.activity, SoundManager.SoundType.SUCCESS)
                        view.infoTitle.text = view.resources?.getString(R.string.error_occurred_reading)
                    }
                }
            }
        }
    } catch (ex: Exception) {
        // Launched on Main because the view calls and the Toast need the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            Logger.addLogs(ex, view.activity!!.applicationContext, Constants.logPath)
            view.stopAnimSearch()
            view.stopWork()
            Toast.makeText(view.activity!!, "Error", Toast.LENGTH_LONG).show()
        }
    }
}
