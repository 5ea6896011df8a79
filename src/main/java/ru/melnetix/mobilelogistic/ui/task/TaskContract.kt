/*
 * The presenter loads tasks by type or moves tasks given as a list of Ints, and the view receives
 * each result.
 */
package ru.melnetix.mobilelogistic.ui.task

import ru.melnetix.domain.model.Task

interface TaskContract {
interface View {
  fun onLoadTaskSuccess(tasks: List<Task>)
  fun onLoadTaskError(throwable: Throwable)
  fun onMovedTasksSuccess(result: Boolean)
}

interface Presenter {
  fun loadTasks(type: Int)
  fun moveTasks(list: List<Int>)
}
}
