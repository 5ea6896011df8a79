package ru.melnetix.mobilelogistic.ui.moving

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import javax.inject.Inject
import ru.melnetix.data.common.Constants
import ru.melnetix.data.common.Logger
import ru.melnetix.domain.entity.Documents
import ru.melnetix.domain.model.DocumentsStore
import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.common.OnSwipeTouchCustomListener
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.documents.DocumentsView
import ru.melnetix.mobilelogistic.ui.movingedit.MovingeditView

/**
 * View перемещений.
 */
class MovingView : BaseView(), MovingContract.View {

    @Inject
    lateinit var presenter: MovingPresenter

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    lateinit private var mAdapter: MovingAdapter

    /**
     * Переопределяем метод [onAttach] от базового view.
     * Присоединяет к объекту view разметку фрагмента.
     * @param view - объект view.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter is attached to this view before any load is requested, so its callbacks
        // have a view to report to.
        presenter.start(this)
        // A failed load request is only written to the log; the title and the swipe handler below
        // are still set up.
        try {
            presenter.loadMoving(Constants.glDocType) //загружаем документы перемещения
        } catch (ex: Exception) {
            Logger.addLogs(ex, activity!!.applicationContext, Constants.logPath)
        }

        // activity!! throws if the controller has no activity; the title lives in the activity's
        // toolbar, not in this layout.
        val toolbar = activity!!.findViewById(R.id.toolbar) as Toolbar
        val tvTitle = toolbar.findViewById(R.id.tv_title) as TextView
        tvTitle.text = this.resources?.getString(toolbarTitleId)

        recyclerView.setOnTouchListener(object : OnSwipeTouchCustomListener(view.context) {

            /**
             * При свайпе вправо открывает представление уровнем выше - список документов.
             */
            override fun onSwipeRight() {
                // Swiping right pushes a new document list on top of the stack rather than popping
                // back to an earlier one.
                router.pushController(RouterTransaction.with(DocumentsView())
                        .pushChangeHandler(FadeChangeHandler()) //анимация появления view
                        .popChangeHandler(FadeChangeHandler())) //анимация удаления view
            }

        })

    }

    /**
     * Переопределяем метод [onDeleteDocSuccess] от интерфейса вью.
     * Снова загружает список документов.
     */
    override fun onDeleteDocSuccess() {
        // After a deletion the whole list is requested again instead of one row being removed.
        presenter.loadMoving(Constants.glDocType)
    }

    /**
     * Переопределяем метод [onLoadMovingSuccess] от интерфейса вью.
     * Заполняет recycleview списком документов перемещения.
     */
    override fun onLoadMovingSuccess(documents: List<DocumentsStore>) {
        // One span makes the grid a single column. A new layout manager and adapter are created on
        // every successful load.
        recyclerView.layoutManager = GridLayoutManager(activity!!, 1)
        mAdapter = MovingAdapter(documents, activity!!, presenter) { id ->
            onPlaceItemClick(id)
        }
        recyclerView.adapter = mAdapter
    }

    /**
     * Обрабатывает одиночное нажатие на любой элемент списка в переданной строке и переходит на уровень ниже,
     * отображая сам документ.
     * @param id - идентификатор документа из списка в списке.
     */
    private fun onPlaceItemClick(id: Int) {
        // The chosen id is kept in the shared Constants.glDocId, the same field onFabAddMoving
        // sets to 0.
        Constants.glDocId = id
        presenter.loadSavedDocument(Constants.glDocId)
    }

    /**
     * Переопределяем метод [onLoadSavedDocument] от интерфейса вью.
     * Сохраняет документ и переходит к его редактированию.
     * @param document - сущность документа.
     */
    override fun onLoadSavedDocument(document: Documents) {
        // The document goes to Constants.glDocument first, so it is set by the time MovingeditView
        // is created.
        Constants.glDocument = document
        router.pushController(RouterTransaction.with(MovingeditView())
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler()))
    }

    /**
     * Переопределяет метод [onFabAddMoving] от интерфейса вью.
     * При нажатии на кнопку добавления нового документа переводит на следующий уровень,
     * передавая в глобальную переменную id элемента 0.
     */
    @OnClick(R.id.fab_add_moving)
    override fun onFabAddMoving() {

        // glDocument is not assigned here, so it keeps whatever value it had before.
        Constants.glDocId = 0
        router.pushController(RouterTransaction.with(MovingeditView())
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler()))

    }

    /**
     * Переопределяем метод [onLoadMovingError] от интерфейса вью.
     * Выводит сообщение о том, что не удалось подгрузить перемещения.
     */
    override fun onLoadMovingError(throwable: Throwable) {
        showMessage(R.string.moving_load_error)
    }

    /**
     * Переопределяем метод [getLayoutId] от базового view.
     * @return - Разметка фрагмента.
     */
    override fun getLayoutId() = R.layout.moving_view

    /**
     * Переопределяем метод [getToolbarTitleId] от базового view.
     * @return - заголовок представления.
     */
    override fun getToolbarTitleId() = R.string.moving

    /**
     * Переопределяем метод [injectDependencies] от базового view.
     */
    override fun injectDependencies() {
        // presenter is lateinit, so this injection has to run before onAttach uses it.
        DaggerMovingComponent.builder()
                .appComponent(LogisticApp.component)
                .movingModule(MovingModule())
                .build()
                .inject(this)
    }

}
