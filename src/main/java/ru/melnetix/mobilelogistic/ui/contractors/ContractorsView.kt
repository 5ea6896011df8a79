/*
 * Conductor screen that lists contractors. Dagger fills presenter in injectDependencies. onAttach
 * registers this view with the presenter, requests the list, sets the toolbar title and adds a
 * swipe-right gesture that leads to DirectoriesView. The presenter answers through
 * onLoadContractorsSuccess, which installs a fresh adapter each time.
 */
package ru.melnetix.mobilelogistic.ui.contractors

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import javax.inject.Inject

import ru.melnetix.domain.entity.Contractors
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.directories.DirectoriesView

class ContractorsView : BaseView(),
ContractorsContract.View {

    override fun getLayoutId(): Int = R.layout.contractors_view

    /**
     * This is lateinit, so reading it before injectDependencies has run throws.
     */
    @Inject
    lateinit var presenter: ContractorsPresenter

    @BindView(R.id.recycler_view) lateinit var recyclerView:RecyclerView
    private lateinit var mAdapter: ContractorsAdapter

    override fun getToolbarTitleId() = R.string.contractors_screen_title

    override fun onAttach(view: View) {
        super.onAttach(view)
        // start(this) comes before loading, because the presenter reaches the screen only through
        // its nullable view.
        presenter.start(this)
        // The result comes back synchronously, so onLoadContractorsSuccess can run inside this
        // call, before the title and the swipe listener are set.
        presenter.loadContractors()

        // activity!! throws if the controller has no activity.
        val activity = activity!!
        val toolbar: Toolbar = activity.findViewById(R.id.toolbar)
        toolbar.findViewById<TextView>(R.id.tv_title).text = resources?.getString(getToolbarTitleId())

        // Swiping right goes back to the directories screen
        recyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(
            view.context
        ) {
            override fun onSwipeRight() {
                // Pushes a new DirectoriesView instance instead of popping back to one, with a
                // fade on both push and pop.
                router.pushController(
                    RouterTransaction.with(DirectoriesView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler())
                )
            }
        })
    }

    override fun injectDependencies() {
        DaggerContractorsComponent
            .builder()
            .appComponent(LogisticApp.component)
            .contractorsModule(
                ContractorsModule()
            )
            .build()
            .inject(this)
    }

    override fun onLoadContractorsError(throwable: Throwable) {
        showMessage(R.string.contractors_load_error)
    }

    override fun onLoadContractorsSuccess(contractors: List<Contractors>) {
        val activity = activity!!
        val context: Context =activity
        // A one-column grid lays out items like a vertical list.
        recyclerView.layoutManager = GridLayoutManager(context, 1)
        mAdapter = ContractorsAdapter(contractors)
        recyclerView.adapter = mAdapter
    }
}
