/*
 * Shows the stored documents of the type held in Constants.glDocType as a one-column list, and
 * opens the editor for a chosen or new document. The presenter answers each request through the
 * callbacks here, so control runs view to presenter and back. Tapping a row stores its id in
 * Constants.glDocId and then loads the saved document and its data one after the other. Only after
 * both arrive does the view push DocstoreditView, and that view works from the shared Constants
 * fields. The add button clears glDocId and opens the editor directly.
 */
package ru.melnetix.mobilelogistic.ui.docstore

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
import ru.melnetix.domain.entity.DocData
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.docstoredit.DocstoreditView
import ru.melnetix.mobilelogistic.ui.documents.DocumentsView

class DocstoreView : BaseView(), DocstoreContract.View {

    private lateinit var mAdapter: DocstoreAdapter

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var presenter: DocstorePresenter

    override fun getLayoutId(): Int = R.layout.docstore_view

    override fun getToolbarTitleId(): Int {
        return R.string.docstore
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter gets this view before any load request, so it has somewhere to deliver the
        // results.
        presenter.start(this)
        presenter.loadDocstore(Constants.glDocType)
        val toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar
        val tvTitle = toolbar.findViewById<View>(R.id.tv_title) as TextView
        tvTitle.text = resources?.getString(getToolbarTitleId())
        // The generic docstore title stays in place unless the type is 1, 2 or 5, which get their
        // own invoice or return title.
        when (Constants.glDocType) {
            1 -> tvTitle.text = resources?.getString(R.string.purchase_invoice)
            2 -> tvTitle.text = resources?.getString(R.string.sales_invoice)
            5 -> tvTitle.text = resources?.getString(R.string.return_)
        }
        // A right swipe on the list opens DocumentsView over this screen.
        recyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(view.context) {
            override fun onSwipeRight() {
                router.pushController((RouterTransaction.with(DocumentsView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler())))
            }
        })
    }

    override fun injectDependencies() {
        DaggerDocstoreComponent.builder()
                .appComponent(LogisticApp.component)
                .docstoreModule(DocstoreModule())
                .build()
                .inject(this)
    }

    /**
     * After a delete, the list for the same document type is fetched again.
     */
    override fun onDeleteDocSuccess() {
        presenter.loadDocstore(Constants.glDocType)
    }

    override fun onLoadDocstoreSuccess(documents: List<DocumentsStore>) {
        // A span count of 1 gives a single column, and the layout manager and adapter are rebuilt
        // on every load.
        val layoutManager = GridLayoutManager(activity!!,1)
        recyclerView.layoutManager = layoutManager

        // The adapter gets the presenter for its own use, and the lambda sends row taps back to
        // onPlaceItemClick.
        mAdapter = DocstoreAdapter(documents, activity!!, presenter, { id: Int -> onPlaceItemClick(id) })
        recyclerView.adapter = mAdapter
    }

    private fun onPlaceItemClick(id: Int) {
        // The id is kept globally because the next two callbacks read it again from Constants.
        Constants.glDocId = id
        presenter.loadSavedDocument(Constants.glDocId)
    }

    override fun onLoadSavedDocument(document: Documents){
        Constants.glDocument = document
        // The data load starts only after the document arrives, so both globals are set before the
        // editor opens.
        presenter.loadSavedDocData(Constants.glDocId)
    }

    override fun onLoadSavedDocData(docData: List<DocData>){
        Constants.glDocData = docData
        router.pushController((RouterTransaction.with(DocstoreditView())
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler())))
    }

    @OnClick(R.id.fab_add)
    override fun onFabAddDocstore() {
        // Unlike the row path, glDocument and glDocData are left as they were, and only the id is
        // reset.
        Constants.glDocId = 0
        router.pushController(RouterTransaction.with(DocstoreditView())
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler()))
    }

    override fun onLoadDocstoreError(throwable: Throwable) {
        showMessage(R.string.docstore_load_error)
    }
}
