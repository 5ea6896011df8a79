/*
 * Shows warehouse stock as a list and lets the user pick a warehouse before starting a new
 * inventory, as a Conductor controller driven by an injected presenter. On attach it unlocks the
 * activity's filter drawer, asks the presenter for an initial stock list and for the warehouse
 * list, then builds a searchable warehouse spinner inside that drawer. Spinner picks go through
 * onSelectedWarehouse, which reloads stock for one warehouse or for all of them. The presenter
 * answers through the onLoad callbacks, which replace the list adapter and write the summed stock
 * into the drawer's count item. The create button needs a real warehouse chosen, saves its id to
 * shared preferences and pushes the inventory creation screen.
 */
package ru.melnetix.mobilelogistic.ui.inventorynew

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.material.navigation.NavigationView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.domain.entity.Warehouses
import ru.melnetix.domain.model.GoodsWarehouse
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.inventorycreate.InventorycreateView

class InventorynewView : BaseView(), InventorynewContract.View {

    /**
     * The drawer and its navigation view belong to the activity, not to this controller's layout,
     * so they are looked up in onAttach and must not be touched before it runs.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var navviesFilter: NavigationView
    private lateinit var tvFilter: TextView
    /**
     * Stays null until the presenter calls onLoadWarehousesSuccess; spinner position n maps to
     * element n - 1 of this list.
     */
    var warehouses: List<Warehouses>? = null
    private lateinit var inventorynewAdapterGoodsWarehouse: InventorynewAdapterGoodsWarehouse
    /**
     * Id of the chosen warehouse, saved to preferences by the create button; it is set together
     * with selWarehousePosition in onSelectedWarehouse.
     */
    var selWarehouseId = 0
    /**
     * Spinner position of the current choice, where 0 is the "all warehouses" entry; the create
     * button refuses to continue while it is 0.
     */
    private var selWarehousePosition = 0
    private lateinit var searchableSpinner: SearchableSpinner

    lateinit var pref: SharedPreferences

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @Inject
    lateinit var presenter: InventorynewPresenter
    /**
     * Sum of the rest values of the last loaded list, shown in the drawer's count item.
     */
    var count = 0
    lateinit var tvCount: TextView

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Both selection fields are reset here, so every attach starts from "all warehouses" and
        // the rebuilt spinner selects entry 0.
        activity!!.apply {
            drawerLayout = findViewById(R.id.drawerLayout)
            navviesFilter = findViewById(R.id.nav_view_filter)
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, navviesFilter)

            selWarehouseId = 0
            selWarehousePosition = 0

            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.findViewById<TextView>(R.id.tv_title).apply {
                text = this@InventorynewView.resources?.getString(toolbarTitleId)
            }
            // The filter label in the shared toolbar is made visible and opens the drawer;
            // onDetach and onDestroy hide it again so other screens do not show it.
            tvFilter = toolbar.findViewById<TextView>(R.id.tv_filter).apply {
                visibility = View.VISIBLE
                setOnClickListener { drawerLayout.openDrawer(navviesFilter) }
            }
        }

        presenter.apply {
            start(this@InventorynewView)

            // The same loader used for a single-warehouse pick, called with 0 before any warehouse
            // is chosen.
            loadGoodsWarehouse(0)

            loadWarehouses()
            // onFilter reads warehouses as it is at this moment; if onLoadWarehousesSuccess has
            // not yet stored a non-empty list, the error message is shown and no spinner is built.
            onFilter()

        }
    }

    @OnClick(R.id.btn_inventorynew_create)
    override fun onBtnInventoryCreate() {
        // Position 0 means only "all warehouses" is selected, so a dialog asks the user to pick a
        // warehouse instead of navigating.
        if (selWarehousePosition == 0) {
            val alertDialog = AlertDialog.Builder(activity!!)
            alertDialog.setTitle(R.string.attention)
            alertDialog.setMessage(R.string.check_warehouse_setup)
            alertDialog.setPositiveButton(R.string.ok, null)
            val alert = alertDialog.create()
            alert.show()
        } else {
            // The filter label is hidden and the drawer locked closed before leaving, so the next
            // screen cannot open this screen's filter.
            tvFilter.visibility = View.GONE
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navviesFilter)
            // The chosen id goes to the private "MAIN" preferences under "SELECT_WAREHOUSE"; apply
            // writes it asynchronously.
            pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
            val editor = pref.edit()
            editor.putInt("SELECT_WAREHOUSE", selWarehouseId)
            editor.apply()

            val nextScreen = InventorycreateView()
            router.pushController(RouterTransaction.with(nextScreen)
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler()))
        }
    }

    /**
     * Builds the spinner entries as "all warehouses" followed by each warehouse desc, in list
     * order, so entry indexes line up with onSelectedWarehouse's minus-one mapping.
     */
    private fun onFilter() {
        if (warehouses != null && warehouses!!.isNotEmpty()) {
            val mySpinnerArray = ArrayList<String>()
            val allWarehousesString = resources!!.getString(R.string.all_warehouses)
            mySpinnerArray.add(allWarehousesString)
            var mySpinnerMap = HashMap<String, Any>()
            for (i in 0 until (warehouses as ArrayList<Warehouses>).size) {
                mySpinnerArray.add((warehouses as ArrayList<Warehouses>)[i].desc!!)
                mySpinnerMap = HashMap()
                mySpinnerMap["responseName"] = (warehouses as ArrayList<Warehouses>)[i].desc!!
                mySpinnerMap["responseId"] = (warehouses as ArrayList<Warehouses>)[i].ID
            }

            activity!!.apply {
                val myAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mySpinnerArray)
                myAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)

                // Menu item 2 of the filter drawer hosts the spinner as its action view and item 3
                // hosts the count text; the load callbacks depend on that order.
                val item = navviesFilter.menu.getItem(2)
                searchableSpinner = item.actionView as SearchableSpinner
                searchableSpinner.background = getDrawable(R.drawable.spinner_design)
                // A very large minimum width makes the spinner take as much width as its menu row
                // allows.
                searchableSpinner.minimumWidth = Integer.MAX_VALUE
                searchableSpinner.setTitle(this@InventorynewView.resources?.getString(R.string.selectWarehouse))
                searchableSpinner.setPositiveButton(this@InventorynewView.resources?.getString(R.string.close))

                searchableSpinner.apply {
                    adapter = myAdapter
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                            onSelectedWarehouse(pos)
                        }
                    }
                    // This restores the previous choice when the spinner is rebuilt. The spinner's
                    // initial selection callback then hits the same-position guards in
                    // onSelectedWarehouse of this screen (the listener is set first), so nothing is reloaded.
                    setSelection(selWarehousePosition)
                }

                // After the spinner is built the drawer is opened at once, so the user sees the
                // warehouse filter first.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, navviesFilter)
                drawerLayout.openDrawer(navviesFilter)
            }
        } else {
            showMessage(R.string.inventorynew_load_error)
        }
    }

    override fun onLoadGoodsWarehouseSuccess(goodsWarehouse: List<GoodsWarehouse>) {
        // For example, rests of 3, 5 and 0 give a count of 8.
        count = goodsWarehouse.sumBy { it.rest }
        activity!!.apply {
            // A one-span grid acts as a single-column list; the layout manager and adapter are
            // replaced on every load rather than updated.
            recyclerView.layoutManager = GridLayoutManager(this, 1)

            inventorynewAdapterGoodsWarehouse = InventorynewAdapterGoodsWarehouse(goodsWarehouse)
            recyclerView.adapter = inventorynewAdapterGoodsWarehouse

            val item = navviesFilter.menu.getItem(3)
            tvCount = item.actionView as TextView
            tvCount.text = "${getString(R.string.count)}: ${count}"
        }

    }

    // Spinner position 0 is "all warehouses", so warehouse entries are shifted by one
    private fun onSelectedWarehouse(id: Int) {
        // Example: with warehouses [A with ID 7, B with ID 9], spinner entries are [all, A, B];
        // picking position 2 reads index 1, loads goods for ID 9 and stores B's desc as the shared
        // warehouse title.
        if (id > 0) {
            if (selWarehousePosition != id) {
                selWarehousePosition = id
                presenter.loadGoodsWarehouse(warehouses!![selWarehousePosition - 1].ID)
                selWarehouseId = warehouses!![selWarehousePosition - 1].ID
                Constants.glSourceWarehouseTitle = warehouses!![selWarehousePosition - 1].desc
            }
        } else {
            // Going back to "all warehouses" reloads through loadInventorynew only when the
            // previous choice was a single warehouse, and clears the shared title.
            if (selWarehousePosition == 0) return
            selWarehousePosition = id
            presenter.loadInventorynew()
            Constants.glSourceWarehouseTitle = ""
        }
    }

    /**
     * Only stores the list; the spinner is built from it the next time onFilter runs.
     */
    override fun onLoadWarehousesSuccess(warehouses: List<Warehouses>) {
        this.warehouses = warehouses
    }

    /**
     * Handles the "all warehouses" result the same way as onLoadGoodsWarehouseSuccess: new adapter
     * and recomputed count.
     */
    override fun onLoadInventorynewSuccess(goodsWarehouse: List<GoodsWarehouse>) {
        count = goodsWarehouse.sumBy { it.rest }
        activity!!.apply {
            recyclerView.layoutManager = GridLayoutManager(this, 1)

            inventorynewAdapterGoodsWarehouse = InventorynewAdapterGoodsWarehouse(goodsWarehouse)
            recyclerView.adapter = inventorynewAdapterGoodsWarehouse

            val item = navviesFilter.menu.getItem(3)
            tvCount = item.actionView as TextView
            tvCount.text = "${getString(R.string.count)}: ${count}"
        }
    }

    /**
     * A load failure only shows a message; the list and count keep their previous contents.
     */
    override fun onLoadInventorynewError(throwable: Throwable) {
        showMessage(R.string.inventorynew_load_error)
    }

    override fun getLayoutId(): Int {
        return R.layout.inventorynew_view
    }

    override fun getToolbarTitleId(): Int {
        return R.string.inventorynew_screen_title
    }

    override fun injectDependencies() {
        DaggerInventorynewComponent.builder()
                .appComponent(LogisticApp.component)
                .inventorynewModule(InventorynewModule())
                .build()
                .inject(this)
    }

    /**
     * Only hides the filter label; the drawer stays unlocked until onDestroy or the create button
     * locks it.
     */
    override fun onDetach(view: View) {
        super.onDetach(view)
        tvFilter.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        tvFilter.visibility = View.GONE
        // Locking the activity's drawer closed here keeps the filter drawer from being swiped open
        // on screens shown after this one.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navviesFilter)
    }
}
