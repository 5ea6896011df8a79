/*
 * Runs the app's main menu screen as a Conductor controller. On attach it starts the presenter,
 * loads currencies into a global cache when that cache is still null, shows the activity toolbar
 * with this screen's title, then fills a two-column grid of six tiles. Each tile carries a number
 * from 1 to 6. The adapter passes that number back through the click lambda to placeItem, which
 * pushes the matching screen with fade transitions both ways. The menu list and the spacing
 * decoration outlive re-attaches, so they are built once, while the layout manager and adapter are
 * recreated on every attach.
 */
package ru.melnetix.mobilelogistic.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.domain.entity.Currencies
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.directories.DirectoriesView
import ru.melnetix.mobilelogistic.ui.documents.DocumentsView
import ru.melnetix.mobilelogistic.ui.services.ServicesView
import ru.melnetix.mobilelogistic.ui.settings.SettingschangeView
import ru.melnetix.mobilelogistic.ui.synch.SynchView
import ru.melnetix.mobilelogistic.ui.tasks.TasksView

class MainView : BaseView(), MainContract.View {

    @BindView(R.id.my_recycler_view)
    lateinit var mRecyclerView: RecyclerView
    /**
     * Replaced with a fresh MainAdapter on every renderMenu call.
     */
    private var mAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Kept across attaches and filled only while empty, so re-attaching never duplicates tiles.
     */
    private val listOfmenu = ArrayList<MainMenuData>()

    @Inject
    lateinit var presenter: MainPresenter

    /**
     * Assigned only in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pref: SharedPreferences

    /**
     * Builds the Dagger component on top of the app-wide component; presenter is usable only after
     * this inject call.
     */
    override fun injectDependencies() {
        DaggerMainComponent.builder()
                .appComponent(LogisticApp.component)
                .mainModule(MainModule())
                .build()
                .inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // The presenter gets the view before the currency request below, which reports back
        // through onLoadCurrenciesSuccess.
        presenter.start(this)

        // The request is skipped once any list, even an empty one, has been stored in the global
        // cache.
        if (Constants.glCurrencies == null)
            presenter.loadCurrencies()

        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        // The toolbar belongs to the activity layout rather than this controller's view, so it is
        // looked up through activity.
        val view = activity!!.findViewById<View>(R.id.toolbar) as Toolbar
        val tvTitle =
            view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = resources?.getString(toolbarTitleId)

        pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)

        renderMenu()
    }

    override fun onLoadCurrenciesSuccess(currencies: List<Currencies>) {
        Constants.glCurrencies = currencies
    }

    private fun renderMenu() {

        val mGridLayoutManager: RecyclerView.LayoutManager

        mGridLayoutManager = GridLayoutManager(activity!!, 2)

        // The ids 1 to 6 given here must match the branches of placeItem, or a tile click does
        // nothing.
        if (listOfmenu.isEmpty()) {
            listOfmenu.add(
                MainMenuData(
                    activity!!.getString(R.string.dictionary),
                    R.drawable.spr,
                    1
                )
            )
            listOfmenu.add(MainMenuData(activity!!.getString(R.string.tasks), R.drawable.tasks, 2))
            listOfmenu.add(MainMenuData(activity!!.getString(R.string.doc), R.drawable.doc, 3))
            listOfmenu.add(
                MainMenuData(
                    activity!!.getString(R.string.services),
                    R.drawable.services,
                    4
                )
            )
            listOfmenu.add(MainMenuData(activity!!.getString(R.string.synch), R.drawable.sync, 5))
            listOfmenu.add(
                MainMenuData(
                    activity!!.getString(R.string.settings),
                    R.drawable.tool,
                    6
                )
            )

        }

        // Without this guard each re-attach would add another decoration, and the offsets of all
        // of them would add up.
        if (mRecyclerView.itemDecorationCount < 1) {
            mRecyclerView.addItemDecoration(SpacesItemDecoration(40))
        }

        mRecyclerView.layoutManager = mGridLayoutManager

        mAdapter = MainAdapter(listOfmenu, { placeItem(it) })
        mRecyclerView.adapter = mAdapter
    }

    /**
     * Spaces a two-column grid: positions 0 and 1 form the first row, even positions are the left
     * column. With space 40, a left tile gets left 40 and right 20, and a right tile gets left 20
     * and right 40. The gap between the columns is then 40, the same as at the outer edges.
     */
    inner class SpacesItemDecoration(private var space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Narrow lists switch to a smaller spacing for good
            if (mRecyclerView.width < 400) space = 20
            // Every item gets bottom spacing, which separates the rows; only the first row also
            // gets top spacing.
            outRect.bottom = space
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1)
                outRect.top = space
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = space
                outRect.right = space / 2
            } else {
                outRect.left = space / 2
                outRect.right = space
            }
        }
    }

    /**
     * place is the tile number handed back by the adapter; any value outside 1 to 6 falls through
     * the when and nothing happens.
     */
    private fun placeItem(place: Int) {
        when (place) {
            1 -> router.pushController(
                RouterTransaction.with(DirectoriesView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
            )

            2 -> router.pushController(
                RouterTransaction.with(TasksView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
            )

            3 -> router.pushController(
                RouterTransaction.with(DocumentsView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
            )

            4 -> router.pushController(
                RouterTransaction.with(ServicesView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
            )

            5 -> router.pushController(
                RouterTransaction.with(SynchView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
            )

            6 -> router.pushController(
                RouterTransaction.with(SettingschangeView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
            )
        }
    }

    /**
     * Returning true reports the back press as handled, so the router does not pop this screen.
     */
    override fun handleBack(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.main_view

    /**
     * Read in onAttach through the toolbarTitleId property to set the toolbar title text.
     */
    override fun getToolbarTitleId(): Int = R.string.main_screen_title

}
