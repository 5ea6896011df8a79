/*
 * Shows the inventory documents for the document type in Constants.glDocType and routes the user
 * onward from that list. On attach the view registers with the presenter and requests the list;
 * the result arrives through onLoadInventorySuccess or onLoadInventoryError and is kept in
 * Constants.glListDocumentsStore. Tapping a row stores its ID in Constants.glDocId and requests
 * the saved document; onLoadSavedDocument then fills further Constants fields and opens
 * InventorycreateView. The floating button opens InventorynewView, and a right swipe on the list
 * opens DocumentsView.
 */
package ru.melnetix.mobilelogistic.ui.inventory

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import javax.inject.Inject
import ru.melnetix.data.common.Constants
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.documents.DocumentsView
import ru.melnetix.mobilelogistic.ui.inventorycreate.InventorycreateView
import ru.melnetix.mobilelogistic.ui.inventorynew.InventorynewView

class InventoryView : BaseView(), InventoryContract.View {


    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    private lateinit var mAdapter: InventoryAdapter

    @Inject
    lateinit var presenter: InventoryPresenter


    /**
     * Sets glDocId back to 0 on every attach, so no document counts as selected until a row is
     * tapped again.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)

        presenter.start(this)

        presenter.loadInventory(Constants.glDocType)

        Constants.glDocId = 0

        // The toolbar belongs to the activity, not to this controller's layout, and the run block
        // only scopes tvTitle.
        val toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar; run {
            val tvTitle = toolbar.findViewById<View>(R.id.tv_title) as TextView
            tvTitle.text = resources?.getString(toolbarTitleId)
        }


        recyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(view.context) {
            override fun onSwipeRight() {
                router.pushController(RouterTransaction.with(DocumentsView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler()))
            }
        })

    }


    override fun onDeleteDocSuccess() {

        Constants.glListDocumentsStore!!.toMutableList().clear()

        presenter.loadInventory(Constants.glDocType)

        presenter.start(this)

        presenter.loadInventory(Constants.glDocType)

    }


    override fun onLoadInventorySuccess(documents: List<DocumentsStore>) {
        // загружаем инвентаризации
        Constants.glListDocumentsStore = documents
        // A grid with a span count of 1 lays the rows out in a single column, and the adapter is
        // rebuilt on every load.
        recyclerView.layoutManager = GridLayoutManager(activity!!, 1)
        mAdapter = InventoryAdapter(documents, activity!!, presenter, this::onPlaceItemClick)
        recyclerView.adapter = mAdapter
    }


    private fun onPlaceItemClick(id: Int) {
        // The catch only covers exceptions thrown while loadSavedDocument runs, and the document
        // itself comes back through onLoadSavedDocument.
        try {
            Constants.glDocId = id
            presenter.loadSavedDocument(Constants.glDocId)
        } catch (e: Exception) {
            showMessage(R.string.inventory_load_error)
        }
    }

    override fun onLoadSavedDocument(document: Documents) {
        Constants.glDocument = document

        // Copies the source warehouse of the stored entry whose ID matches glDocId. If several
        // entries match, the last one wins; if none match, the earlier warehouse values stay.
        if (Constants.glListDocumentsStore != null) {
            for (g in Constants.glListDocumentsStore!!) {
                if (g.ID == Constants.glDocId) {
                    Constants.glSourceWarehouseTitle = g.sourceWarehouse!!
                    Constants.glSelectedSourceWarehouseId = g.sourceLocID!!
                }
            }
        }

        router.pushController(RouterTransaction.with(InventorycreateView())
            .pushChangeHandler(FadeChangeHandler())
            .popChangeHandler(FadeChangeHandler()))
    }


    @OnClick(R.id.fab)
    override fun onFabAddInventory() {
        router.pushController(RouterTransaction.with(InventorynewView())
            .pushChangeHandler(FadeChangeHandler())
            .popChangeHandler(FadeChangeHandler()))
    }


    override fun onLoadInventoryError(throwable: Throwable) {
        showMessage(R.string.inventory_load_error)
    }


    override fun getLayoutId(): Int = R.layout.inventory_view

    override fun getToolbarTitleId(): Int = R.string.inventory_screen_title

    /**
     * presenter is lateinit, so this injection must run before onAttach reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun injectDependencies() {

        DaggerInventoryComponent.builder()
            .appComponent(LogisticApp.component)
            .inventoryModule(InventoryModule())
            .build()
            .inject(this)
    }
}
