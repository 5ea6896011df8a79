/*
 * Task menu screen: attaching the view starts the presenter, sets the toolbar title, sends a right
 * swipe to MainView and fills a one-column list of five document types. Choosing a row stores its
 * id in the global Constants.glDocType and then pushes TaskView.
 */
package ru.melnetix.mobilelogistic.ui.tasks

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
import ru.melnetix.data.common.Constants
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.main.MainView
import ru.melnetix.mobilelogistic.ui.task.TaskView

class TasksView
    : BaseView(), TasksContract.View {

    @BindView(R.id.mRecyclerView)
    lateinit var mRecyclerView: RecyclerView

    private lateinit var mAdapter: RecyclerView.Adapter<*>

    // Kept across attaches, so the empty check in renderMenuTasks stops the rows being added again
    // when the view is reattached.
    private val listOfmenu: ArrayList<ListMenuTasks> = ArrayList()

    @Inject
    lateinit var presenter: TasksPresenter

    override fun getToolbarTitleId(): Int = R.string.tasks_screen_title

    override fun getLayoutId(): Int = R.layout.tasks_view

    override fun injectDependencies() {
        // AppComponent supplies the shared bindings, and a new TasksModule gives this screen its
        // own per-screen presenter and repository.
        DaggerTasksComponent.builder()
                .appComponent(LogisticApp.component)
                .tasksModule(TasksModule())
                .build()
                .inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.start(this)
        presenter.loadTasks()

        // The title TextView is looked up in the host activity's toolbar rather than in this
        // screen's layout.
        val appBar: Toolbar = activity!!.findViewById(R.id.toolbar)
        val title = appBar.findViewById<TextView>(R.id.tv_title)
        title.text = resources?.getString(toolbarTitleId)

        // Touches on the list go to the swipe listener; a right swipe pushes MainView with fade
        // transitions both in and out.
        mRecyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(view.context) {
            override fun onSwipeRight() {
                router.pushController(RouterTransaction.with(MainView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }
        })

        renderMenuTasks()
    }

    private fun renderMenuTasks(){

        if (listOfmenu.isEmpty()) {
            listOfmenu.add(ListMenuTasks(1, this.activity!!.getString(R.string.purchase_invoice)))  // 1. Накладная прихода
            listOfmenu.add(ListMenuTasks(2, this.activity!!.getString(R.string.sales_invoice))) // 2. Накладная расхода
            listOfmenu.add(ListMenuTasks(3, this.activity!!.getString(R.string.inventory))) // 3. Инвентаризация
            listOfmenu.add(ListMenuTasks(4, this.activity!!.getString(R.string.moving))) // 4. Перемещение
            listOfmenu.add(ListMenuTasks(5, this.activity!!.getString(R.string.return_))) // 5. Возврат
        }

        // The layout manager and adapter are rebuilt on each attach, over the same list instance.
        mRecyclerView.layoutManager = GridLayoutManager(activity!!, 1)
        // The lambda sends each row click, carrying the row's id (1 to 5), to onPlaceItemClick.
        mAdapter = TasksAdapter(listOfmenu, { place: Int -> onPlaceItemClick(place) })
        mRecyclerView.adapter = mAdapter
    }

    override fun onInsertTestTasksSuccess() {
        Log.d("фф", "Insert test tasks Success")
    }

    private fun onPlaceItemClick(place: Int) {
        // Written before pushing TaskView; tapping the third row, for example, stores 3.
        Constants.glDocType = place
        router.pushController(RouterTransaction.with(TaskView())
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler()))

        //Для теста. Загрузка тестовых тасков
        if(place == 6){
            presenter.insertTestTasks()
        }
    }

    // Shows the tasks_load_error string through BaseView; the throwable's details are not
    // displayed.
    override fun onLoadTasksError(throwable: Throwable) = showMessage(R.string.tasks_load_error)

}
