package ru.melnetix.mobilelogistic.ui.docstoredit

import kotlinx.coroutines.CoroutineScope

/**
 * Schedules the animation runnable on the view's handler.
 */
class TaskStartAnimLoop internal constructor(
        internal val view: TaskDocstoreditView,
        private val scope: CoroutineScope,
        ) {

    /**
     * Posting with a 1 ms delay runs the runnable on a later pass of the view's handler queue, not
     * inline in this call.
     */
    fun start() {
        view.runnable = TaskStartAnimRunnable(this)
        view.handler.postDelayed(view.runnable, 1)
    }
}
