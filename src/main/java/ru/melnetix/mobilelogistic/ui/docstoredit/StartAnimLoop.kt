package ru.melnetix.mobilelogistic.ui.docstoredit

/**
 * Starts the loader animation loop of DocstoreditView: StartAnimRunnable restarts the drawable and
 * posts view.runnable again, until the handler's callbacks are removed.
 */
class StartAnimLoop internal constructor(val view: DocstoreditView) {

    fun start() {
        view.runnable = StartAnimRunnable(this)
        view.handler.postDelayed(view.runnable, 1)
    }
}
