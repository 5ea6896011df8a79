/*
 * A main-thread loop restarts the loader drawable's animation on each run whenever that drawable
 * is Animatable.
 */
package ru.melnetix.mobilelogistic.ui.movingedit

import android.graphics.drawable.Animatable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps the loader animation running by reposting itself.
 */
fun MovingeditView.startAnim() {
    GlobalScope.launch(Dispatchers.Main) {
        runnable = Runnable {
            val drawable = loader.drawable
            if (drawable is Animatable) {
                drawable.start()
            }
            // The runnable posts the same field value again after 1 ms, so the loop has no stop
            // condition of its own.
            handler.postDelayed(runnable, 1)
        }
        handler.postDelayed(runnable, 1)
    }
}
