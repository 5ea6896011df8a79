/*
 * Shows a searchable single-column list of goods inside a Conductor controller. On attach it
 * starts the presenter and asks it for the full list, and each search keystroke asks it for a
 * filtered list. The presenter answers through the success callbacks, which rebuild the adapter,
 * or through onLoadGoodsError. A tap stores the matching entry in the shared
 * Constants.glGoodsUnitsBcTagId and then pushes GoodsdetailView. The toolbar title and menu label
 * are hidden while search is expanded and shown again on close and on detach.
 */
package ru.melnetix.mobilelogistic.ui.goods

import android.graphics.Color
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.domain.model.GoodsUnitsBcTagId
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.goodsdetail.GoodsdetailView

class GoodsView : BaseView(), GoodsContract.View {

    /**
     * These toolbar views are looked up on the host activity in onAttach, so the menu listeners
     * and onDetach can only use them after that point.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var tvTitle: TextView
    private lateinit var tv_menu : TextView
    private lateinit var mAdapter: GoodsAdapter

    override fun getLayoutId(): Int = R.layout.goods_view

    override fun getToolbarTitleId(): Int = R.string.goods_screen_title

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var presenter: GoodsPresenter

    /**
     * Holds the last list from the presenter so that onPlaceItemClick can find an entry by GUID;
     * it is assigned together with the adapter, before any row can be tapped.
     */
    private var listGoods: List<GoodsUnitsBcTagId>? = null

    /**
     * Builds the component from the app-wide component and GoodsModule, which fills the injected
     * presenter.
     */
    override fun injectDependencies() {
        DaggerGoodsComponent.builder()
            .appComponent(LogisticApp.component)
            .goodsModule(GoodsModule())
            .build()
            .inject(this)
    }

    override fun onAttach(view: View) {
        super .onAttach(view)

        // The presenter gets this view before the load request, so it has somewhere to send the
        // result.
        presenter.start(this)

        presenter.loadGoodsUnitsBcTagId()

        toolbar = activity!!.findViewById(R.id.toolbar)
        tvTitle = toolbar.findViewById<TextView>(R.id.tv_title)
        tvTitle.setText(resources?.getString(toolbarTitleId))
        tv_menu = toolbar.findViewById<TextView>(R.id.tv_menu)

        // The menu is requested only after tvTitle and tv_menu are assigned, because the search
        // listeners toggle them.
        setHasOptionsMenu(true)

    }


    override fun onCreateOptionsMenu(menu: Menu,       inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_toolbar, menu)


        val searchItem = menu.findItem(R.id.action_search)

        if(searchItem != null){
            val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
            // The SearchView's inner views are looked up by their framework ids
            val searchIconId = searchView.context.resources.getIdentifier("android:id/search_button", null, null)
            val searchIcon = searchView.findViewById<ImageView>(searchIconId)
            searchIcon.setImageResource(R.drawable.ic_search_white_24dp)

            // Expanding the search field hides the title and menu label, which leaves the toolbar
            // to the query box.
            searchView.setOnSearchClickListener{
                tv_menu.visibility = View.GONE
                tvTitle.visibility = View.GONE
            }

            searchView.setOnCloseListener {
                tv_menu.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                // Returning false lets SearchView carry out its default collapse.
                false
            }

            val textViewId = searchView.context.resources.getIdentifier("android:id/search_src_text", null, null)
            val textView = searchView.findViewById<TextView>(textViewId)
            textView.setTextColor(Color.WHITE)

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Every text change, including clearing the field, asks the presenter for a
                    // filtered list, which comes back through onFetchGoodsUnitsBcTagIdSuccess.
                    presenter.fetchGoodsUnitsBcTagId(newText)
                    return false
                }
            })
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onFetchGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>) {
        listGoods = goods
        // Each result replaces the layout manager and adapter instead of updating the existing
        // ones; a span count of 1 gives a single column.
        recyclerView.setLayoutManager(GridLayoutManager(activity!!, 1))
        mAdapter = GoodsAdapter (goods, activity!!, presenter) {
                place: Int ->  onPlaceItemClick(place)
        }
        recyclerView.setAdapter(mAdapter)
    }

    override fun onLoadGoodsUnitsBcTagIdSuccess(goods: List<GoodsUnitsBcTagId>) {
        listGoods = goods
        recyclerView.setLayoutManager(GridLayoutManager(activity!!, 1))
        mAdapter = GoodsAdapter (goods, activity!!, presenter) {
            place: Int ->  onPlaceItemClick(place)
        }
        recyclerView.setAdapter(mAdapter)
    }

    private fun onPlaceItemClick(place: Int) {
        // For example, a tap that reports 42 assigns the entry whose GUID is 42; if nothing
        // matches, the shared field is left as it was.
        for (g in listGoods!!) {
            if (g.GUID == place) {
                Constants.glGoodsUnitsBcTagId = g
            }
        }
        if (Constants.glGoodsUnitsBcTagId != null) {

            // The detail screen fades in on push and fades out on pop.
            getRouter().pushController(RouterTransaction.with(GoodsdetailView())
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler()))

        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Restores the toolbar views so the next screen does not inherit a hidden title if search
        // was still expanded.
        tv_menu.visibility = View.VISIBLE
        tvTitle.visibility = View.VISIBLE
    }

    override fun onLoadGoodsError(throwable: Throwable) {
        showMessage(R.string.goods_load_error)
    }
}
