/*
 * Runs the login screen: it checks that the name and password fields are filled, asks the
 * presenter to authorize, and on success moves to the main screen. Attaching starts the presenter
 * with this view and opens the "MAIN" preferences, which submit later reads and writes. Success is
 * judged by whether a non-empty "FIO" entry is in those preferences after the presenter's call.
 * When the remember switch is on, the name, hashed password and a flag are saved there as well.
 */
package ru.melnetix.mobilelogistic.ui.login

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.material.navigation.NavigationView

import javax.inject.Inject

import ru.melnetix.mobilelogistic.LogisticApp
import ru.melnetix.mobilelogistic.R
import ru.melnetix.mobilelogistic.mvp.BaseView
import ru.melnetix.mobilelogistic.ui.main.MainView

class LoginView : BaseView(), LoginContract.View {

    @Inject
    lateinit var presenter: LoginPresenter

    @BindView(R.id.name)
    lateinit var name: EditText
    @BindView(R.id.pass)
    lateinit var pass: EditText

    /**
     * Set by the remember-me switch and read only after a successful authorization, to decide
     * whether credentials are saved.
     */
    private var rememberAccount = false

    lateinit var pref: SharedPreferences

    override fun getLayoutId(): Int = R.layout.login_view

    override fun getToolbarTitleId(): Int = R.string.login_screen_title

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter is given this view before it is asked to load login data and set up its
        // database; the preferences are opened last.
        presenter.start(this)
        presenter.loadLogin()
        presenter.setDb()
        pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
    }

    override fun injectDependencies() {
        DaggerLoginComponent.builder()
                .appComponent(LogisticApp.component)
                .loginModule(LoginModule())
                .build()
                .inject(this)
    }

    @OnClick(R.id.btnSubmit)
    override fun onBtnSubmit() {
        var okEmail = true
        var okPassword = true
        val login = name.text.length
        // Validation stops at the first empty field: an empty name shows only the login error and
        // the password is not checked, so at most one message appears.
        if (login == 0) {
            showMessage(R.string.login_error)
            okEmail = false
        } else {
            if (pass.text.isEmpty()) {
                showMessage(R.string.pass_error)
                okPassword = false
            }
        }
        if (okEmail && okPassword) {
            if (checkAuthorization(name.text.toString(), pass.text.toString())) {
                val editor = pref.edit()
                if (rememberAccount) {
                    editor.putString("USER", name.text.toString())
                    // md5 is an extension reachable inside the presenter's scope, so the stored
                    // value is the hash rather than the typed text.
                    editor.putString("PASS", with(presenter) { pass.text.toString().md5() })
                    editor.putBoolean("CHECK", true)
                    editor.apply()
                }
                activity!!.findViewById<NavigationView>(R.id.navView).getHeaderView(0).findViewById<TextView>(R.id.header_name).text = pref.getString("FIO", "")
                // Pushes the main screen with fade transitions both ways.
                router.pushController(
                        RouterTransaction.with(MainView())
                                .pushChangeHandler(FadeChangeHandler())
                                .popChangeHandler(FadeChangeHandler()))
            } else {
                showMessage(R.string.invalid_login_pass)
            }

        }
    }

    // The presenter stores the user's full name under "FIO" on successful authorization
    private fun checkAuthorization(login: String, pass: String): Boolean {
        // The call's result is not used; success is read from preferences right after it returns.
        presenter.getAuthorization(login, pass)
        pref = activity!!.getSharedPreferences("MAIN", Context.MODE_PRIVATE)
        if (pref.contains("FIO")) {
            // An empty value counts as failure, the same as a missing key.
            return pref.getString("FIO", "")!!.length>0
        }
        return false
    }

    @OnCheckedChanged(R.id.switchRememberMe)
    fun onSwitchRememberAccount(checked: Boolean) {
        this.rememberAccount = checked
    }

    override fun onLoadLoginError(throwable: Throwable) {
        showMessage(R.string.login_load_error)
    }
}
