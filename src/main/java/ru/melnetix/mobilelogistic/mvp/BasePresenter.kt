/*
 * Holds the view from start() until stop(); destroy() disposes the collected subscriptions.
 */
package ru.melnetix.mobilelogistic.mvp

import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V : BaseView> : MvpPresenter {

    protected val disposables = CompositeDisposable()

    private var mView: V? = null

    /**
     * JvmName avoids a JVM signature clash with getView(). Both return null before start() and
     * after stop().
     */
    protected val view: V?
        @JvmName("view") get() = mView

    protected fun getView(): V? = mView

    fun start(view: V) {
        mView = view
    }

    override fun stop() {
        mView = null
    }

    override fun destroy() {
        disposables.clear()
    }

}
