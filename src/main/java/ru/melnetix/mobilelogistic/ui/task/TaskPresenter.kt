/*
 * Handles the single-task screen by calling a use case on the caller's thread and passing the
 * result straight to the view, if one is attached.
 */
package ru.melnetix.mobilelogistic.ui.task

import android.util.Log
import javax.inject.Inject
import ru.melnetix.domain.usecases.TaskUseCase
import ru.melnetix.domain.usecases.tasks.TaskMoveUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class TaskPresenter @Inject constructor(
        private val useCase: TaskUseCase,
        private val taskMoveUseCase: TaskMoveUseCase
) : BasePresenter<TaskView>(), TaskContract.Presenter {

    override fun loadTasks(type: Int) {
        Log.d("фф", "Presenter loadTasks")
        val tasks = useCase.getDocumentsTasks(type)

        // The !! makes a null result from getDocumentsTasks throw before the view is reached.
        Log.d("фф", "tasks Empty: " + tasks!!.size)

        view?.onLoadTaskSuccess(tasks)
    }

    override fun moveTasks(list: List<Int>) {

        val resultList = taskMoveUseCase.moveTasks(list)

        view?.onMovedTasksSuccess(resultList)
    }
}
