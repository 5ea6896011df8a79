/*
 * Starts the loader's animation if its drawable is animatable, then posts the view's runnable
 * again after 1 ms.
 */
package ru.melnetix.mobilelogistic.ui.docstoredit

import android.graphics.drawable.Animatable

class StartAnimRunnable (val outer: StartAnimLoop) : Runnable {

    override fun run() {
        val ad = outer.view.loader.drawable
        if (ad is Animatable) {
            ad.start()
        }
        outer.view.handler.postDelayed(outer.view.runnable, 1)
    }
}
