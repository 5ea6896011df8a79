/*
 * Menu screen that lists five directory sections and opens the matching screen when one is tapped.
 * On attach it registers with the presenter, requests a directories load, sets the toolbar title,
 * makes a right swipe go to the main screen and then builds the menu. Each menu entry carries a
 * numeric id. The adapter reports the id of the tapped entry, and onPlaceItemClick maps that id to
 * the controller to push. A load failure only shows a message.
 */
package ru.melnetix.mobilelogistic.ui.directories

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.widget.TextView

import butterknife.BindView

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import javax.inject.Inject

import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.contractors.ContractorsView
import ru.melnetix.mobilelogistic.ui.currency.CurrencyView
import ru.melnetix.mobilelogistic.ui.goods.GoodsView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.units.UnitsView
import ru.melnetix.mobilelogistic.ui.warehouses.WarehousesView

class DirectoriesView : BaseView(), DirectoriesContract.View {

    @Inject
    lateinit var presenter: DirectoriesPresenter

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: RecyclerView.Adapter<*>
    /**
     * Held on the controller instance, so the entries survive detach and reattach; renderDirectory
     * fills the list only while it is empty.
     */
    private val listOfmenu = ArrayList<ListMenuData>()

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.start(this)
        presenter.loadDirectories()
        val mToolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        val tvTitle = mToolbar.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = resources?.getString(this.getToolbarTitleId())

        val context = view.context
        mRecyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(context) {
            // Swiping right pushes a new MainView with fade transitions; it does not pop back.
            override fun onSwipeRight() {
                router.pushController(RouterTransaction.with(MainView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }
        })
        // Runs on every attach, so the list is rebuilt each time the screen is shown.
        renderDirectory()
    }

    private fun renderDirectory() {
        // Menu item ids: 1 currency, 2 units, 3 goods, 4 contractors, 5 warehouses
        if (listOfmenu.isEmpty()) {
            // Titles come from the activity's resources, so activity!! throws if this runs while
            // the controller has no activity.
            val title_currency = activity!!.getString(R.string.currency_screen_title)
            val item_currency = ListMenuData(1,title_currency)
            listOfmenu.add(item_currency)
            val title_units = activity!!.getString(R.string.units_screen_title)
            val item_units = ListMenuData(2,title_units)
            listOfmenu.add(item_units)
            val title_goods = activity!!.getString(R.string.goods_screen_title)
            val item_goods = ListMenuData(3,title_goods)
            listOfmenu.add(item_goods)
            val title_contractors = activity!!.getString(R.string.contractors_screen_title)
            val item_contractors = ListMenuData(4,title_contractors)
            listOfmenu.add(item_contractors)
            val title_store_warehouses = activity!!.getString(R.string.warehouses_screen_title)
            val item_store_warehouses = ListMenuData(5,title_store_warehouses)
            listOfmenu.add(item_store_warehouses)
        }

        // A one-span grid shows the entries as a single column. The adapter gets listOfmenu
        // itself, not a copy, and the lambda sends taps to onPlaceItemClick.
        mRecyclerView.layoutManager = GridLayoutManager(activity!!, 1)
        mAdapter = DirectoriesAdapter(listOfmenu) { place -> onPlaceItemClick(place) }
        mRecyclerView.adapter = mAdapter
    }

    private fun onPlaceItemClick(place: Int) {
        // These ids must match the ones set in renderDirectory, and an id with no branch, such as
        // 6, does nothing. For example, tapping the third entry passes 3 and pushes a GoodsView.
        when(place){
            1 ->{
                router.pushController(RouterTransaction.with(CurrencyView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }
            2 ->{
                router.pushController(RouterTransaction.with(UnitsView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }
            3 ->{
                router.pushController(RouterTransaction.with(GoodsView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }
            4 ->{
                router.pushController(RouterTransaction.with(ContractorsView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }
            5 ->{
                router.pushController(RouterTransaction.with(WarehousesView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.directories_view
    }

    override fun getToolbarTitleId(): Int {
        return R.string.directories_screen_title
    }

    /**
     * Builds a new component on each call, so the PerScreen presenter and use case belong to this
     * view instance.
     */
    override fun injectDependencies() {
        DaggerDirectoriesComponent.builder()
                .appComponent(LogisticApp.component)
                .directoriesModule(DirectoriesModule())
                .build()
                .inject(this)
    }

    override fun onLoadDirectoriesError(throwable: Throwable) {
        showMessage(R.string.directories_load_error)
    }


}
