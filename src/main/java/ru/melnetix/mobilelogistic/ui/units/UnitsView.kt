/*
 * Controller for the units screen: it injects its presenter, attaches itself and requests the
 * units as soon as it is attached. Because the presenter loads synchronously, onLoadUnitsSuccess
 * runs inside onAttach, before the toolbar title and swipe listener are set, and fills the list. A
 * right swipe on the list pushes a directories screen.
 */
package ru.melnetix.mobilelogistic.ui.units

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import javax.inject.Inject

import ru.melnetix.domain.entity.Units
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.directories.DirectoriesView

class UnitsView : BaseView(), UnitsContract.View {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var presenter: UnitsPresenter
    private lateinit var mAdapter: UnitsAdapter

    override fun getLayoutId(): Int {
        return R.layout.units_view
    }

    override fun getToolbarTitleId(): Int {
        return R.string.units_screen_title
    }

    override fun injectDependencies() {
        // A new component is built on every call, so each call produces fresh PerScreen presenter,
        // use case and repository instances.
        DaggerUnitsComponent.builder()
            .appComponent(LogisticApp.component)
            .unitsModule(UnitsModule())
            .build()
            .inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The view has to be handed over before loading, since loadUnits delivers its result
        // through getView().
        presenter.start(this)
        presenter.loadUnits()
        // The toolbar lives in the hosting activity, not in this controller's layout; the !!
        // throws if no activity is attached.
        val toolbar = activity!!.findViewById<View>(R.id.toolbar) as Toolbar
        val tv_title = toolbar.findViewById<View>(R.id.tv_title) as TextView
        // When resources is null the title text is set to null and shows nothing.
        tv_title.setText(resources?.getString(getToolbarTitleId()))
        // Swiping right returns to the directories screen
        recyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(view.context) {
            override fun onSwipeRight() {
                // Pushes a new DirectoriesView on every swipe, with a fade for both the push and
                // the later pop.
                router.pushController(
                    RouterTransaction.with(DirectoriesView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler())
                )
            }
        })
    }

    override fun onLoadUnitsSuccess(units: List<Units>) {
        // A span count of 1 gives a single column; the layout manager and adapter are replaced on
        // each successful load, such as every attach.
        recyclerView.layoutManager = GridLayoutManager(activity!!, 1)
        mAdapter = UnitsAdapter(units)
        recyclerView.adapter = mAdapter
    }

    override fun onLoadUnitsError(throwable: Throwable) {
        showMessage(R.string.units_load_error)
    }


}
