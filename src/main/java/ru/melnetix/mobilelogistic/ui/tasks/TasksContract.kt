/*
 * Pairs the task menu view's callbacks with the actions its presenter offers.
 */
package ru.melnetix.mobilelogistic.ui.tasks

interface TasksContract {
    interface View {
        fun onInsertTestTasksSuccess()
        fun onLoadTasksError(throwable: Throwable)
    }

    interface Presenter {
        fun insertTestTasks()
        fun loadTasks()
    }
}
