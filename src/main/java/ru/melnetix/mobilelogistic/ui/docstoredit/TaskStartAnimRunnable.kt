package ru.melnetix.mobilelogistic.ui.docstoredit

import android.graphics.drawable.Animatable

/**
 * One pass of the loader animation of TaskDocstoreditView: restarts the drawable and posts
 * view.runnable again after 1 ms.
 */
class TaskStartAnimRunnable(private val outer: TaskStartAnimLoop) : Runnable {

    override fun run() {
        val drawable = outer.view.loader.drawable
        // Drawables that are not Animatable are skipped.
        if (drawable is Animatable) {
            drawable.start()
        }
        outer.view.handler.postDelayed(outer.view.runnable, 1)
    }
}
