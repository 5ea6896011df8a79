/*
 * Shows the documents menu screen. On attach it asks the presenter for the documents and for
 * per-type counts, then builds one menu row per document type, labelled with its count. Tapping a
 * row stores the row's id in Constants.glDocType and pushes the matching screen with fade
 * transitions. Swiping right on the list pushes MainView. Each time counts arrive, the menu is
 * rebuilt from scratch, including a new adapter.
 */
package ru.melnetix.mobilelogistic.ui.documents

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import java.util.ArrayList

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.docstore.DocstoreView
import ru.melnetix.mobilelogistic.ui.inventory.InventoryView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.moving.MovingView

class DocumentsView : BaseView(), DocumentsContract.View {

    private var mAdapter: RecyclerView.Adapter<*>? = null

    @BindView(R.id.mRecyclerView)
    lateinit var mRecyclerView: RecyclerView

    @Inject
    lateinit var presenter: DocumentsPresenter

    private var listOfmenu: ArrayList<ListMenuDocuments> = arrayListOf()

    /**
     * Counts per document type in menu order: index 0 is purchase invoices, 1 sales invoices, 2
     * inventory, 3 moving and 4 returns.
     */
    private var countsDoc: ArrayList<Int>? = arrayListOf()

    override fun injectDependencies() {
        DaggerDocumentsComponent.builder()
                .appComponent(LogisticApp.component)
                .documentsModule(DocumentsModule())
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int = R.layout.documents_view

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter is started with this view before the requests are made, because
        // getDocCounts hands its result to getView().
        presenter.start(this)
        presenter.loadDocuments()
        presenter.getDocCounts()
        ((activity!!.findViewById<View>(R.id.toolbar) as Toolbar).findViewById<View>(R.id.tv_title) as TextView).text = resources?.getString(getToolbarTitleId())
        mRecyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(view.context) {
            override fun onSwipeRight() {
                router.pushController(
                        RouterTransaction.with(MainView())
                                .pushChangeHandler(FadeChangeHandler())
                                .popChangeHandler(FadeChangeHandler())
                )

            }
        })
    }

    override fun getToolbarTitleId(): Int {
        return R.string.documents_screen_title
    }

    /**
     * The old rows must be cleared because renderMenuDocuments adds rows only to an empty list.
     * Without this, new counts would not replace the old labels.
     */
    override fun getDocCounts(counts: ArrayList<Int>) {
        countsDoc = counts
        listOfmenu.clear()
        renderMenuDocuments()
    }

    private fun renderMenuDocuments() {

        if (listOfmenu.isEmpty())
        {
            // Rows are added only when at least five counts arrive. With fewer, the list stays
            // empty and the screen shows no rows. Counts past index 4 are ignored. For counts [3,
            // 0, 7, 1, 2], the first row reads the purchase_invoice string followed by (3), and
            // the last reads the return_ string followed by (2).
            if (countsDoc!!.size > 4) {
                listOfmenu.add(ListMenuDocuments(1,
                        this.activity!!.getString(R.string.purchase_invoice) + " (" + countsDoc!![0] + ")"))
                listOfmenu.add(ListMenuDocuments(2,
                        this.activity!!.getString(R.string.sales_invoice) + " (" + countsDoc!![1] + ")"))
                listOfmenu.add(ListMenuDocuments(3,
                        this.activity!!.getString(R.string.inventory) + " (" + countsDoc!![2] + ")"))
                listOfmenu.add(ListMenuDocuments(4,
                        this.activity!!.getString(R.string.moving) + " (" + countsDoc!![3] + ")"))
                listOfmenu.add(ListMenuDocuments(5,
                        this.activity!!.getString(R.string.return_) + " (" + countsDoc!![4] + ")"))
            }
        }

        mRecyclerView.setLayoutManager(GridLayoutManager(this.activity!!, 1))
        // A new adapter wrapping the same listOfmenu is built on every render. Clicks come back
        // here with the row's id.
        mAdapter = DocumentsAdapter(listOfmenu) { place -> onPlaceItemClick(place) }
        mRecyclerView.setAdapter(mAdapter)


    }

    private fun onPlaceItemClick(place: Int) {
        // The id is stored in a shared static before navigating. Ids 1, 2 and 5 all open
        // DocstoreView, so this value is the only thing that tells those cases apart. Any other id
        // stores the value but navigates nowhere.
        Constants.glDocType = place
        when (place) {
            1 -> {
                router.pushController(
                        RouterTransaction.with(DocstoreView())
                                .pushChangeHandler(FadeChangeHandler())
                                .popChangeHandler(FadeChangeHandler())
                )
            }
            2 -> {
                router.pushController(
                        RouterTransaction.with(DocstoreView())
                                .pushChangeHandler(FadeChangeHandler())
                                .popChangeHandler(FadeChangeHandler())
                )
            }
            3 -> {

                // Only this transaction carries a tag, so the router can look up the inventory
                // screen by INVENTORYLIST.
                router.pushController(RouterTransaction.with(InventoryView()).tag("INVENTORYLIST")
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler())
                )
            }
            4 -> {
                router.pushController(
                        RouterTransaction.with(MovingView())
                                .pushChangeHandler(FadeChangeHandler())
                                .popChangeHandler(FadeChangeHandler())

                )
            }
            5 -> {
                router.pushController(
                        RouterTransaction.with(DocstoreView())
                                .pushChangeHandler(FadeChangeHandler())
                                .popChangeHandler(FadeChangeHandler())
                )
            }
        }

    }

    override fun onLoadDocumentsError(throwable: Throwable) {
        showMessage(R.string.documents_load_error)
    }
}
