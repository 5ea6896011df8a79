package ru.melnetix.mobilelogistic.ui.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import ru.melnetix.mobilelogistic.R

/**
 * Page "performed" of the task list: the list of performed tasks and their count. TaskView looks
 * up and fills its views.
 */
class TaskPagePerformed : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.task_page_performed, container, false)
    }
}
