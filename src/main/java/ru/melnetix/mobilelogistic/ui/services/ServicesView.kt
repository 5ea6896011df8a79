/*
 * Services menu screen. On attach it binds to its presenter, sets the toolbar title and fills a
 * single-column list with three fixed entries whose ids pick the coding, search or check RFID
 * screen. A right swipe over the list opens MainView instead. Every navigation pushes a new
 * controller with fade transitions in both directions. Dependencies come from a ServicesComponent
 * built on the app-wide AppComponent.
 */
package ru.melnetix.mobilelogistic.ui.services

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import javax.inject.Inject
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.checkrfid.CheckrfidView
import ru.melnetix.mobilelogistic.ui.codingrfid.CodingrfidView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.searchrfid.SearchrfidView

class ServicesView : BaseView(), ServicesContract.View {

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @Inject
    lateinit var presenter: ServicesPresenter
    private var mAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Kept across attaches, so renderServices fills it only while it is empty and entries do not
     * repeat.
     */
    private var listOfMenu = ArrayList<ListMenuServices>()

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Attach the view first so the presenter has a target before loading starts.
        presenter.start(this)
        presenter.loadServices()
        // activity!! throws if the controller has no host activity; the toolbar is found in the
        // activity's layout, not in this view.
        val toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar
        val toolbarTitleTv = toolbar.findViewById<View>(R.id.tv_title) as TextView
        toolbarTitleTv.text = resources?.getString(toolbarTitleId)
        val mContext = view.context
        // Swipe detection covers the list, so a right swipe anywhere over it pushes a new MainView
        // instance.
        mRecyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(mContext) {
            override fun onSwipeRight() {
                router.pushController(RouterTransaction.with(MainView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }
        })

        renderServices()
    }

    private fun renderServices() {
        if (listOfMenu.isEmpty()) {
            listOfMenu.add(ListMenuServices(1,
                    activity!!.getString(R.string.codingrfid_screen_title)))
            listOfMenu.add(ListMenuServices(2,
                    activity!!.getString(R.string.searchrfid_screen_title)))
            listOfMenu.add(ListMenuServices(3,
                    activity!!.getString(R.string.checkrfid_screen_title)))
        }

        // Span count 1 gives a single-column list; the adapter is rebuilt on each attach over the
        // same list.
        val mLayoutManager = GridLayoutManager(activity!!, 1)
        mRecyclerView.layoutManager = mLayoutManager
        // The click callback receives the entry id, not the row position.
        mAdapter = ServicesAdapter(listOfMenu) { place -> onPlaceItemClick(place) }
        mRecyclerView.adapter = mAdapter
    }


    /**
     * Maps ids 1, 2 and 3 to the coding, search and check screens; any other id does nothing.
     */
    private fun onPlaceItemClick(nomer: Int) {
        when (nomer) {
            1 -> router.pushController(RouterTransaction.with(CodingrfidView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler()))
            2 -> router.pushController(RouterTransaction.with(SearchrfidView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler()))
            3 -> router.pushController(RouterTransaction.with(CheckrfidView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler()))
        }
    }


    @StringRes
    override fun getToolbarTitleId(): Int = R.string.services_screen_title

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.services_view

    override fun onLoadServicesError(throwable: Throwable) {
        showMessage(R.string.services_load_error)
    }

    /**
     * Each call builds a fresh component, so the PerScreen presenter and use case are new on every
     * call.
     */
    override fun injectDependencies() {
        DaggerServicesComponent.builder()
                .appComponent(LogisticApp.component)
                .servicesModule(ServicesModule())
                .build()
                .inject(this)
    }
}
