/*
 * Restarts the loader's drawable animation every millisecond through a handler runnable that posts
 * itself again.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.graphics.drawable.Animatable

fun DocstoreditView.beginAnimation() {
    runnable = Runnable {
        val drawable = loader.drawable
        if (drawable is Animatable) {
            drawable.start()
        }
        // Reposts itself to keep the loop running.
        handler.postDelayed(runnable, 1)
    }

    handler.postDelayed(runnable, 1)
}
