package ru.melnetix.mobilelogistic.ui.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import ru.melnetix.mobilelogistic.R

/**
 * Page "in work" of the task list: the list of tasks in work and their count. TaskView looks up
 * and fills its views.
 */
class TaskPageWork : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.task_page_work, container, false)
    }
}
