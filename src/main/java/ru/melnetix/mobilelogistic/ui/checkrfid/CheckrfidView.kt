/*
 * Runs an RFID check screen: while a hardware key is held the reader scans, each newly seen EPC is
 * matched by its GTIN hex against a goods list the presenter loads, and the matches are shown in a
 * RecyclerView. EventReceiver calls keyDown and keyUp on this view. keyDown goes to startScan,
 * which shows an overlay, loops the loader animation and, through startCounting, launches an IO
 * coroutine that polls the reader and hands each result to handleResult on the main thread. keyUp
 * goes to stopScan. State is shared through Constants globals, which outlive this instance until
 * onDestroy resets the scanned lists.
 */
package ru.melnetix.mobilelogistic.ui.checkrfid

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Animatable
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.collection.ArraySet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.melnetix.data.common.Constants.Companion.eventReceiver
import ru.melnetix.data.common.Constants.Companion.glGoodsEpc
import ru.melnetix.data.common.Constants.Companion.glGoodsHexEpc
import ru.melnetix.data.common.Constants.Companion.glListGoodsHexEpc
import ru.melnetix.data.common.Constants.Companion.glListGoodsUnitsBcTagId
import ru.melnetix.data.common.Constants.Companion.glWindow
import ru.melnetix.data.common.Constants.Companion.keyManager
import ru.melnetix.data.common.Constants.Companion.logPath
import ru.melnetix.data.common.EventReceiver
import ru.melnetix.data.common.KeyTrigger
import ru.melnetix.data.common.Logger
import ru.melnetix.data.common.SoundManager
import ru.melnetix.data.rfid.RfidAccess
import ru.melnetix.data.rfid.model.Scanhexepc
import ru.melnetix.domain.model.GoodsHexEpc
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.checkrfiddetail.CheckrfiddetailView

class CheckrfidView: BaseView(), CheckrfidContract.View, KeyTrigger {

    private var handler = Handler()
    /**
     * Assigned anew on every startScan. It reposts itself every 1000 ms until stopScan clears the
     * handler.
     */
    lateinit var runnable: Runnable

    @Inject
    lateinit var presenter: CheckrfidPresenter
    @Inject
    lateinit var rfidManager: RfidAccess

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.inventoryDarkBackground)
    lateinit var darkLayout: RelativeLayout
    @BindView(R.id.documentLoader)
    lateinit var loader: ImageView
    @BindView(R.id.searchTitle)
    lateinit var searchTitle: RelativeLayout
    private lateinit var mAdapter: CheckrfidAdapter
    /**
     * Holds every distinct scanned model for this instance. Only handleResult1 reads it back.
     */
    private var scanHex: MutableSet<Scanhexepc> = ArraySet()
    private var goodsHexEpc: MutableSet<GoodsHexEpc> = ArraySet()
    lateinit var pref: SharedPreferences

    override fun getLayoutId(): Int {
        return R.layout.checkrfid_view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter is started before the load. The result comes back through
        // onLoadGoodsUnitsBcTagIdSuccess and is stored in a global.
        presenter.start(this)
        presenter.loadGoodsUnitsBcTagId()
        pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        // Marks this screen as the active window. onDetach resets it to null.
        glWindow = "CheckrfidView"
        val toolbar = activity!!.findViewById(R.id.toolbar) as Toolbar
        val title = toolbar.findViewById(R.id.tv_title) as TextView
        title.text = resources?.getString(getToolbarTitleId())

        // Restores rows from earlier scans, for example after returning from the detail screen.
        // After onDestroy the list is empty rather than null, so an empty adapter is still set.
        if (glListGoodsHexEpc != null) {
            recyclerView.layoutManager = GridLayoutManager(activity!!, 1)
            mAdapter = CheckrfidAdapter(glListGoodsHexEpc!!, activity!!) { item: String? -> onPlaceItemClick(item) }
            recyclerView.adapter = mAdapter
        }
        // Passes this view as the KeyTrigger, so key presses arrive as keyDown and keyUp. onDetach
        // unregisters it.
        eventReceiver = EventReceiver(activity!!, this)
    }

    override fun keyDown() {
        startScan()
    }

    override fun keyUp() {
        stopScan()
    }

    override fun getToolbarTitleId(): Int {
        return R.string.checkrfid_screen_title
    }

    override fun injectDependencies() {
        DaggerCheckrfidComponent.builder()
            .appComponent(LogisticApp.component)
            .checkrfidModule(CheckrfidModule())
            .build()
            .inject(this)
    }

    override fun onLoadGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>) {
        glListGoodsUnitsBcTagId = goods
    }

    private fun startScan() {
        darkLayout.visibility = View.VISIBLE

        runnable = object : Runnable {
            override fun run() {
                (loader.drawable as? Animatable)?.start()
                handler.postDelayed(runnable, 1000)
            }
        }

        // The first run comes after 1 ms. Each run restarts the Animatable and schedules the next
        // one 1000 ms later.
        handler.postDelayed(runnable, 1)

        startCounting()
    }

    private fun stopScan() {
        darkLayout.visibility = View.GONE

        rfidManager.setOffLongScan()
        // runnable is uninitialised if no scan was ever started, for example when onDetach runs
        // first. The empty catch absorbs that exception.
        try {
            (loader.drawable as? Animatable)?.stop()
            // removeCallbacksAndMessages(null) removes every pending callback and message on this
            // handler. That includes the runnable posted on the line above, so the animation loop
            // ends.
            handler.postDelayed(runnable, 0)
            handler.removeCallbacksAndMessages(null)
            handler.removeMessages(0)
        } catch (e: Exception) {
        }
    }

    private fun startCounting() {
        try {
            // A keyDown that arrives while the reader already works launches no second polling
            // coroutine.
            if (!rfidManager.getReaderWork()) {
                rfidManager.setOnLongScan()
                // GlobalScope ties the coroutine to no view lifecycle. It ends only when the loop
                // in searchTags exits or throws.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        searchTags()
                    } catch (ex: Exception) {
                        // A failure inside searchTags, including one from handleResult, is logged
                        // and shown as a toast on the main thread.
                        withContext(Dispatchers.Main) {
                            Logger.addLogs(ex, activity!!.applicationContext, logPath)
                            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // If starting fails, the failure is logged and long scan is switched off.
            Logger.addLogs(ex, activity!!.applicationContext, logPath)
            stopWork()
        }
    }

    // Polls the reader while it works and handles each not yet seen EPC on the main thread
    private suspend fun searchTags() {
        // Polls in a tight loop. A null result is skipped and the loop keeps going.
        while(rfidManager.getReaderWork()) {
            val item: Scanhexepc? = rfidManager.getScanhexepcModel()
            if (item != null) {
                // EPCs are de-duplicated against the global set, so a tag read in an earlier key
                // press is ignored until onDestroy clears the set. A model with a null epc is
                // never recorded, so it passes this check on every read.
                if (!glGoodsEpc.any {s -> s == item.epc}) {
                    item.epc?.let { glGoodsEpc.add(it) }
                    scanHex.add(item)
                    withContext(Dispatchers.Main) {
                        handleResult(item)
                    }
                }
            }
        }
    }

    private fun handleResult(scanhexepc: Scanhexepc) {
        // This throws if the goods list has not loaded yet. Because handleResult runs inside
        // searchTags' try, that throw ends in the logged "Error" toast.
        if (glListGoodsUnitsBcTagId!!.isNotEmpty()) {
            val goods = glListGoodsUnitsBcTagId!!
            // The first goods entry whose tagID equals the GTIN hex supplies the description,
            // codes, GUID, barcode and prices, with a quantity of 1. Without a match, the row
            // carries only the GTIN hex and the EPC.
            if (goods.any { it.tagID == scanhexepc.gtinHex }) {
                val d = goods.first { it.tagID == scanhexepc.gtinHex }
                goodsHexEpc.add(GoodsHexEpc(scanhexepc.gtinHex, scanhexepc.epc, 1, d.desc, d.extCode, d.GUID,
                    d.BC, d.priceBuy, d.priceSell))
            } else {
                goodsHexEpc.add(GoodsHexEpc(scanhexepc.gtinHex, scanhexepc.epc))
            }
        } else {
            goodsHexEpc.add(GoodsHexEpc(scanhexepc.gtinHex, scanhexepc.epc))
        }

        searchTitle.visibility = View.GONE
        // The snapshot is stored globally, so onAttach can restore it and onPlaceItemClick can
        // search it.
        glListGoodsHexEpc = goodsHexEpc.toList()
        // The layout manager and adapter are rebuilt for every new tag, not updated in place.
        recyclerView.layoutManager = GridLayoutManager(activity!!, 1)
        mAdapter = CheckrfidAdapter(glListGoodsHexEpc!!, activity!!) { item -> onPlaceItemClick(item) }
        recyclerView.adapter = mAdapter

        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
        // itemCount is at least 1 here, because the set was just added to.
        recyclerView.scrollToPosition(recyclerView.adapter!!.itemCount - 1)
    }

    /**
     * Rebuilds every row from scanHex and enriches each one from the first goods entry with a
     * matching tagID, stopping at that entry via break.
     */
    private fun handleResult1() {
        goodsHexEpc.clear()
        for (t in scanHex) {
            goodsHexEpc.add(GoodsHexEpc(t.gtinHex, t.epc))
        }

        if (glListGoodsUnitsBcTagId!!.isNotEmpty()) {
            for (g in goodsHexEpc) {
                for (r in glListGoodsUnitsBcTagId!!) {
                    if (g.gtinHex!! == r.tagID) {
                        g.desc = r.desc
                        g.extCode = r.extCode
                        g.GUID = r.GUID
                        g.barcode = r.BC
                        g.priceBuy = r.priceBuy
                        g.priceSell = r.priceSell
                        break
                    }
                }
            }
        }

        // sortedBy orders rows by description. Rows with a null desc sort first.
        glListGoodsHexEpc = goodsHexEpc.toList().sortedBy { it.desc }
        recyclerView.layoutManager = GridLayoutManager(activity!!, 1)
        mAdapter = CheckrfidAdapter(glListGoodsHexEpc!!, activity!!) { item -> onPlaceItemClick(item) }
        recyclerView.adapter = mAdapter

        SoundManager.PlaySound(activity, SoundManager.SoundType.SUCCESS)
    }

    private fun onPlaceItemClick(epc: String?) {
        // A null epc throws here. An empty epc does nothing.
        if (epc!!.isNotEmpty()) {
            // There is no break, so the last row with this EPC wins. With no match, glGoodsHexEpc
            // keeps its previous value.
            for (g in glListGoodsHexEpc!!) {
                if (g.epc == epc) {
                    glGoodsHexEpc = g
                }
            }
            router.pushController(RouterTransaction.with(CheckrfiddetailView())
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler()))
        }
    }

    override fun onLoadCheckrfidError(throwable: Throwable) {
        showMessage(R.string.checkrfid_load_error)
    }

    private fun stopWork() {
        rfidManager.setOffLongScan()
    }

    override fun onDestroy() {
        // Resets the global list and the seen-EPC set, so the next instance starts with no rows
        // and treats every EPC as new.
        glListGoodsHexEpc = arrayListOf()
        glGoodsEpc.clear()
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        // The key receiver is unregistered first, so no further keyDown can restart scanning.
        // stopScan then switches the reader off.
        eventReceiver.unregisterButtonClick()
        glWindow = null
        keyManager = null
        stopScan()
        super.onDetach(view)
    }
}
