/*
 * Shows the tasks of the current document type on two pager pages, in work and performed, each
 * with its own RecyclerView and count footer. onAttach builds the pager, starts the presenter and
 * requests tasks, and onLoadTaskSuccess splits the result by task state into the two adapters.
 * Tapping a row copies its IDs into global Constants and opens an editor chosen by
 * Constants.glDocType, unless a selection exists, in which case the tap toggles the row. Selected
 * positions sit in selectedItems with their list in listCurrent; the toolbar move action confirms,
 * sends their task IDs to presenter.moveTasks, and onMovedTasksSuccess reloads both lists.
 */
package ru.melnetix.mobilelogistic.ui.task

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.support.RouterPagerAdapter
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import ru.melnetix.data.common.Constants
import ru.melnetix.domain.model.Task
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.docstoredit.TaskDocstoreditView
import ru.melnetix.mobilelogistic.ui.inventory.InventoryView
import ru.melnetix.mobilelogistic.ui.moving.MovingView

class TaskView : BaseView(), TaskContract.View {

    @BindView(R.id.view_pager)
    lateinit
    var viewPager: ViewPager

    @BindView(R.id.tab_layout)
    lateinit
    var tabLayout: TabLayout

    /**
     * Filled in renderPageAdapter from the two pager pages; listCurrent is the parent RecyclerView
     * of the last toggled row and is compared by identity with listWork in moveSelectedRows.
     */
    private lateinit var listWork: RecyclerView
    private lateinit var listDone: RecyclerView
    lateinit var listCurrent: RecyclerView
    /**
     * Adapter positions of selected rows; while it is non-empty a plain tap toggles a row instead
     * of opening it.
     */
    var selectedItems = ArrayList<Int>()

    @Inject
    lateinit var presenter: TaskPresenter

    /**
     * Set on each successful load; reading them before the first load throws, as they are
     * lateinit.
     */
    lateinit var taskListDo: List<Task>
    lateinit var taskListDone: List<Task>
    lateinit var taskListCurrent: List<Task>
    lateinit var mAdapterDo: TaskAdapter
    lateinit var mAdapterDone: TaskAdapter
    lateinit var routerPagerAdapter: RouterPagerAdapter
    lateinit var countWork: TextView
    lateinit var countReminder: TextView
    lateinit var countWorkLayout: LinearLayout
    lateinit var countReminderLayout: LinearLayout
    /**
     * Label read in onAttach and used by showHideCount as the prefix of each footer count.
     */
    var countResource = ""
    private lateinit var request: String

    lateinit var viewData: View
    lateinit var viewReminder: View
    /**
     * Kept so a later renderPageAdapter can remove the old listener before adding a new one,
     * leaving one listener on the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    lateinit var tvTitle: TextView
    private lateinit var tv_move: TextView
    lateinit var toolbar: Toolbar

    override fun getLayoutId(): Int {
        return R.layout.task_view
    }

    override fun getToolbarTitleId(): Int {
        return R.string.task_screen_title
    }

    override fun injectDependencies() {
        DaggerTaskComponent.builder()
                .appComponent(LogisticApp.component)
                .taskModule(TaskModule())
                .build()
                .inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        countResource = resources!!.getString(R.string.count)

        // Runs before loadTasks so listWork, listDone and the footer views are already assigned
        // when onLoadTaskSuccess fills them.
        renderPageAdapter()
        presenter.start(this)
        presenter.loadTasks(Constants.glDocType)

        toolbar = activity!!.findViewById(R.id.toolbar)
        // Default navigation goes back; showHideListViewRow swaps this handler while rows are
        // selected and toolbarNavigation restores it.
        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
        tv_move = toolbar.findViewById(R.id.tv_move)
        tv_move.setOnClickListener { moveSelectedRows() }
        tvTitle = toolbar.findViewById(R.id.tv_title)
        tvTitle.text = resources?.getString(getToolbarTitleId())
        // Replaces the generic title for glDocType 1 to 5; any other value keeps
        // task_screen_title.
        setTitle()
    }

    internal fun setTitle() {
        when (Constants.glDocType) {
            1 -> tvTitle.text = resources?.getString(R.string.purchase_invoice)
            2 -> tvTitle.text = resources?.getString(R.string.sales_invoice)
            3 -> tvTitle.text = resources?.getString(R.string.inventory)
            4 -> tvTitle.text = resources?.getString(R.string.moving)
            5 -> tvTitle.text = resources?.getString(R.string.return_)
        }
    }

    private fun renderPageAdapter() {
        // Each page gets its own child router; the root is set only when the router has none, so a
        // restored page keeps its existing controller. Position 0 shows TaskPageWork, position 1
        // TaskPagePerformed.
        routerPagerAdapter = object : RouterPagerAdapter(this) {
            override fun configureRouter(router: Router, position: Int) {
                if (!router.hasRootController()) {
                    when (position) {
                        0 -> router.setRoot(RouterTransaction.with(TaskPageWork()))
                        1 -> router.setRoot(RouterTransaction.with(TaskPagePerformed()))
                    }
                }
            }

            override fun getCount(): Int {
                return 2
            }
        }

        viewPager.adapter = routerPagerAdapter
        viewPager.offscreenPageLimit = 2
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        // setupWithViewPager rebuilds tabs from the adapter, which gives no page titles, so the
        // tab texts are set after it.
        pageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        viewPager.addOnPageChangeListener(pageChangeListener!!)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.getTabAt(0)!!.text = resources?.getString(R.string.in_work)
        tabLayout.getTabAt(1)!!.text = resources?.getString(R.string.performed)

        Log.d("фф", "render")
        // get(0) is the pager's first child and throws if there is none; rootView is the top of
        // the whole view tree, so these lookups search from there.
        viewData = viewPager.get(0).rootView
        listWork = viewData.findViewById<RecyclerView>(R.id.recycler_view_data)
        countWork = viewData.findViewById<TextView>(R.id.dataFragmentCount)
        countWorkLayout = viewData.findViewById<LinearLayout>(R.id.footer)
        // A one-span grid lays rows out as a single column.
        listWork.layoutManager = GridLayoutManager(activity, 1)

        viewReminder = viewPager.get(1).rootView
        listDone = viewReminder.findViewById<RecyclerView>(R.id.recycler_view_reminder)
        countReminder = viewReminder.findViewById<TextView>(R.id.reminderFragmentCount)
        // This footer is looked up inside the second child itself rather than from the root view.
        countReminderLayout = viewPager.get(1).findViewById<LinearLayout>(R.id.footer)
        listDone.layoutManager = GridLayoutManager(activity, 1)
    }

    override fun onLoadTaskSuccess(tasks: List<Task>) {

        Log.d("фф", "onLoadTasksSuccess: " + tasks.size)

        // Only DOING and DONE tasks are shown; a task with any other state appears in neither
        // list. Example: states DOING, DONE, DOING give two work rows and one performed row.
        taskListDo = tasks.filter { it.taskStateID == Constants.TaskState.DOING.value() }
        // Both adapters share the same callbacks, which find the right adapter through the clicked
        // row's parent RecyclerView.
        mAdapterDo = TaskAdapter(taskListDo, activity!!, presenter, ::onDataItemClick, ::onDataItemLongClick)
        listWork.adapter = mAdapterDo
        showHideCount(taskListDo.size, countWorkLayout, countWork)

        taskListDone = tasks.filter { it.taskStateID == Constants.TaskState.DONE.value() }
        mAdapterDone = TaskAdapter(taskListDone, activity!!, presenter, ::onDataItemClick, ::onDataItemLongClick)
        listDone.adapter = mAdapterDone
        showHideCount(taskListDone.size, countReminderLayout, countReminder)

    }

    /**
     * Always shows the footer; for three tasks the text is countResource followed by ": 3".
     */
    private fun showHideCount(count: Int, countLayout: LinearLayout, countTitle: TextView) {
        countLayout.visibility = View.VISIBLE
        countTitle.text = "$countResource: $count"
    }

    private fun onDataItemClick(view: View?, position: Int) {

        if (!selectedItems.isEmpty()) {
            showHideListViewRow(view, position)
        } else {
            selectedItems = ArrayList()
            // Числовое значение Id
            Constants.glTaskId = ((view!!.parent!! as RecyclerView).adapter as TaskAdapter).getItem(position).ID
            Constants.glSelectedSourceWarehouseId = ((view.parent!! as RecyclerView).adapter as TaskAdapter).getItem(position).sourceLocID!!
            // Код документа
            Constants.glDocId = ((view.parent!! as RecyclerView).adapter as TaskAdapter).getItem(position).docID
            Constants.glSelectedContractorId = ((view.parent!! as RecyclerView).adapter as TaskAdapter).getItem(position).contractorID!!
            Constants.glSelectedCurrencyId = ((view.parent!! as RecyclerView).adapter as TaskAdapter).getItem(position).currID

            // Types 1, 2 and 5 share TaskDocstoreditView, 3 opens InventoryView under the tag
            // INVENTORYTASKLIST, 4 opens MovingView; for other values the globals are set but
            // nothing is pushed.
            when (Constants.glDocType) {
                1, 2, 5 -> router.pushController(RouterTransaction.with(TaskDocstoreditView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))

                3 -> router.pushController(RouterTransaction.with(InventoryView())
                        .tag("INVENTORYTASKLIST")
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))

                4 -> router.pushController(RouterTransaction.with(MovingView())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
            }

        }
    }

    /**
     * A long press always toggles, which is how a selection is started.
     */
    private fun onDataItemLongClick(view: View?, position: Int) {
        showHideListViewRow(view, position)
    }

    private fun showHideListViewRow(view: View?, position: Int) {
        listCurrent = view!!.parent as RecyclerView

        // Toggling by position: a new position is painted selected_row and added, a known one is
        // painted white and removed.
        if (!selectedItems.contains(position)) {
            view.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.selected_row))
            selectedItems.add(position)
        } else {
            view.setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
            selectedItems.remove(position)
        }

        if (!selectedItems.isEmpty()) {
            tv_move.visibility = View.VISIBLE
            // While rows are selected, navigation clears the selection instead of going back, and
            // does so only when listCurrent has children. Rows without a bound view holder are
            // skipped by the safe calls.
            toolbar.setNavigationOnClickListener {
                if (listCurrent.childCount > 0) {
                    for (row in selectedItems) {
                        listCurrent.findViewHolderForAdapterPosition(row)?.itemView?.setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
                    }
                    selectedItems.clear()
                    tv_move.visibility = View.GONE
                    setTitle()
                    toolbar.setNavigationOnClickListener { toolbarNavigation() }
                }
            }
        } else {
            // Empty selection: hide move, restore the title and the back navigation.
            tv_move.visibility = View.GONE
            setTitle()
            toolbar.setNavigationOnClickListener { toolbarNavigation() }
        }
    }

    private fun moveSelectedRows() {
        // The list where the rows were selected decides the task list and the status change;
        // the other branch is taken for the done list.
        if (listCurrent === listWork) {
            taskListCurrent = taskListDo
            request = activity!!.getString(R.string.changeTaskStatusDone)
        } else {
            taskListCurrent = taskListDone
            request = activity!!.getString(R.string.changeTaskStatusInProgress)
        }
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(activity!!.getString(R.string.attention))
                .setMessage(request)
                .setPositiveButton(resources!!.getString(R.string.yes)) { _, _ ->
                    val selectedList = ArrayList<Int>()
                    if (!selectedItems.isEmpty()) {
                        // IDs are collected in descending position order, for example selection 1,
                        // 4, 2 gives rows 4, 2, 1; toString().toInt() throws if an ID's text is
                        // not an integer.
                        for (row in selectedItems.sortedDescending()) {
                            selectedList.add(taskListCurrent[row].ID.toString().toInt())
                        }
                        // The row colours are not reset here; the reload triggered by
                        // onMovedTasksSuccess builds new adapters.
                        presenter.moveTasks(selectedList)
                        tv_move.visibility = View.GONE
                        toolbarNavigation()
                        selectedItems.clear()
                        setTitle()
                    }
                }
                .setNegativeButton(resources!!.getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        builder.create().show()
    }

    internal fun toolbarNavigation() {
        tv_move.visibility = View.GONE
        // Restores plain back navigation after a selection ends.
        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
    }

    override fun onMovedTasksSuccess(result: Boolean) {
        // The result flag is ignored; both lists are reloaded and rebuilt either way.
        presenter.loadTasks(Constants.glDocType)
    }

    override fun onLoadTaskError(throwable: Throwable) {
        // The lists keep whatever they showed before the failed load.
        showMessage(R.string.task_load_error)
    }

    fun lockViewPager(lock: Boolean) {
        // Returning true consumes every touch so the pager cannot be swiped; false passes touches
        // on. Each call replaces the previous listener.
        viewPager.setOnTouchListener { _, _ -> lock }
    }

    override fun onDestroyView(view: View) {
        // The tab layout is hidden when this view is torn down, before the base view unbinds it.
        tabLayout.visibility = View.GONE
        super.onDestroyView(view)
    }
}
