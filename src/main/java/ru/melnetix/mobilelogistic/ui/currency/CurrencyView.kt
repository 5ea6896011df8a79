/*
 * Shows a list of currencies and lets the user swipe right to open the directories screen. On
 * attach it hands itself to the injected presenter, asks for the currencies and sets the toolbar
 * title. The result comes back through onLoadCurrencySuccess, which fills the list, or
 * onLoadCurrencyError, which shows a message.
 */
package ru.melnetix.mobilelogistic.ui.currency

import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import javax.inject.Inject

import ru.melnetix.domain.entity.Currencies
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.directories.DirectoriesView

class CurrencyView : BaseView(), CurrencyContract.View{

    @Inject
    lateinit var presenter: CurrencyPresenter

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: CurrencyAdapter
    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter gets this view before the load is requested, and both calls run on every
        // attach, so coming back to the screen reloads the list.
        presenter.start(this)
        presenter.loadCurrencyView()

        val mToolbar = activity!!.findViewById<Toolbar>(R.id.toolbar)
        val tvTitle = mToolbar.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = resources?.getString(this.getToolbarTitleId())

        val context = view.context
        // A right swipe over the list pushes a new DirectoriesView with fade transitions in both
        // directions.
        recyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(context) {
            override fun onSwipeRight() {
                router.pushController(RouterTransaction.with(DirectoriesView())
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler()))
            }
        })
    }

    override fun onTestLongClick() {
        Log.d("фф","onTestLongClick")
    }


    override fun getLayoutId(): Int {
        return R.layout.currency_view
    }

    override fun getToolbarTitleId(): Int {
        return R.string.currency_screen_title
    }

    override fun injectDependencies() {
        DaggerCurrencyComponent.builder()
                .appComponent(LogisticApp.component)
                .currencyModule(CurrencyModule())
                .build()
                .inject(this)
    }

    override fun onLoadCurrencySuccess(currencies: List<Currencies>) {
        // Each successful load replaces the layout manager and the adapter. A grid with one span
        // shows the items as a single column, and the adapter gets the presenter as well as the
        // data.
        recyclerView.layoutManager = GridLayoutManager(activity!!, 1)
        mAdapter = CurrencyAdapter(currencies, activity!!, presenter)
        recyclerView.adapter = mAdapter
    }

    override fun onLoadCurrencyError(throwable: Throwable) {
        showMessage(R.string.currency_load_error)
    }


}
