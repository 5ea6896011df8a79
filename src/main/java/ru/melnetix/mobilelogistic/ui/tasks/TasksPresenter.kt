/*
 * Forwards the task menu's actions to use cases on the calling thread; only a true result from the
 * test insert is reported to the view, and a false one produces no callback.
 */
package ru.melnetix.mobilelogistic.ui.tasks

import javax.inject.Inject
import ru.melnetix.domain.usecases.tasks.TasksInsertTestUseCase
import ru.melnetix.domain.usecases.tasks.TasksUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class TasksPresenter @Inject constructor(
        private val useCase: TasksUseCase,
        private val tasksInsertTestUseCase: TasksInsertTestUseCase
) : BasePresenter<TasksView>(), TasksContract.Presenter {

    override fun loadTasks() {
        useCase.loadTasks()
    }

    override fun insertTestTasks() {

        val result = tasksInsertTestUseCase.insertTestTasks()

        if(result){
            view?.onInsertTestTasksSuccess()
        }
    }
}
