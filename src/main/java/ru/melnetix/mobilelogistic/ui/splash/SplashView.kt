/*
 * Shows the splash layout, then after a one-second delay applies any saved language and routes to
 * the main menu or the login screen. On attach it starts the presenter and asks it to load. It
 * then posts a delayed task on the main thread that reads the MAIN preferences and replaces the
 * router root. Detaching cancels that task. Load failures reported by the presenter show a
 * message.
 */
package ru.melnetix.mobilelogistic.ui.splash

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

import java.util.Locale

import javax.inject.Inject

import android.content.res.Configuration

import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.login.LoginView
import ru.melnetix.mobilelogistic.ui.main.MainView

class SplashView: BaseView(), SplashContract.View {

    @Inject
    lateinit var presenter: SplashPresenter
    lateinit var pref: SharedPreferences
    /**
     * Bound to the main looper so the delayed task runs on the UI thread, where the router and
     * resources may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun getLayoutId(): Int = R.layout.splash_view

    override fun getToolbarTitleId(): Int = R.string.empty

    override fun injectDependencies() {
        DaggerSplashComponent.builder()
            .appComponent(LogisticApp.component)
            .splashModule(SplashModule())
            .build()
            .inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenter.start(this)
        presenter.loadSplash()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    pref = activity!!.getSharedPreferences("MAIN", MODE_PRIVATE)
                    // An empty or missing LANGUAGE value leaves the current locale untouched.
                    if (pref.getString("LANGUAGE", "") != ""){
                        var locale = Locale(pref.getString("LANGUAGE", ""))
                        Locale.setDefault(locale)
                        val config = Configuration(resources?.configuration)
                        config.setLocale(locale)

                        resources?.updateConfiguration(config, resources?.displayMetrics)

                        view.context.createConfigurationContext(config)
                    }
                    // Goes to the main menu only when CHECK is stored and true; an absent key or
                    // false both lead to login, so getBoolean's default never decides the route.
                    if (pref.contains("CHECK")) {
                        if (pref.getBoolean("CHECK", true))
                            router.setRoot(RouterTransaction.with(MainView()).tag("MAINMENU").pushChangeHandler(FadeChangeHandler()).popChangeHandler(FadeChangeHandler()))
                        else router.setRoot(RouterTransaction.with(LoginView()).pushChangeHandler(FadeChangeHandler()).popChangeHandler(FadeChangeHandler()))
                    } else
                        router.setRoot(RouterTransaction.with(LoginView()).pushChangeHandler(FadeChangeHandler()).popChangeHandler(FadeChangeHandler()))
                }
            }, 1000)
    }

    override fun onDetach(view: View) {
        // Drops the pending task so it cannot run after detach, when activity!! would throw.
        handler.removeCallbacksAndMessages(null)
        super.onDetach(view)
    }

    override fun onLoadMainError(throwable: Throwable) {
        showMessage(R.string.main_load_error)
    }

}
