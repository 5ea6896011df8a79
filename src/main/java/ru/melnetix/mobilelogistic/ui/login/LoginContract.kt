/*
 * Declares the login screen's view callbacks and the presenter operations the view can trigger.
 */
package ru.melnetix.mobilelogistic.ui.login

interface LoginContract {
    interface View {
        fun onBtnSubmit()
        fun onLoadLoginError(throwable: Throwable)
    }

    interface Presenter {
        fun loadLogin()
        fun setDb()
        fun getAuthorization(login: String, password: String)
    }
}
