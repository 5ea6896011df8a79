package ru.melnetix.mobilelogistic.ui.task

import ru.melnetix.domain.model.Task

interface TaskContract {
interface View {
  /**
   * Both the list and its elements may be null.
   */
  fun onLoadTaskSuccess(tasks: List<Task?>?)
  fun onLoadTaskError(throwable: Throwable)
  fun onMovedTasksSuccess(result: Boolean)
}

interface Presenter {
  fun loadTasks(type: Int)
  /**
   * Entries may be null.
   */
  fun moveTasks(list: List<Int?>)
}
}
