/*
 * Forwards login screen actions to three use cases and passes nothing back to the view.
 * getAuthorization hashes the password with the md5 extension before handing it on, so the use
 * case gets the hash rather than the typed text.
 */
package ru.melnetix.mobilelogistic.ui.login

import java.math.BigInteger
import java.security.MessageDigest

import javax.inject.Inject

import ru.melnetix.domain.usecases.login.LoginGetAuthorizationUseCase
import ru.melnetix.domain.usecases.login.LoginSetDbUseCase
import ru.melnetix.domain.usecases.login.LoginUseCase
import ru.melnetix.mobilelogistic.mvp.BasePresenter

class LoginPresenter @Inject constructor(private val loginUseCase: LoginUseCase,
                                         private val loginSetDbUseCase: LoginSetDbUseCase,
                                         private val loginGetAuthorizationUseCase: LoginGetAuthorizationUseCase
) : BasePresenter<LoginView>(), LoginContract.Presenter {

    override fun loadLogin() {
        loginUseCase.loadLogin()
    }

    override fun setDb() {
        loginSetDbUseCase.setDb()
    }

    override fun getAuthorization(login: String, password: String){
        loginGetAuthorizationUseCase.getAuthorization(login, password.md5())
    }

    // Lowercase hex MD5 of the UTF-8 bytes, zero-padded to 32 characters
    fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 makes the digest positive, but BigInteger drops leading zero bytes: a digest
        // starting 0x0a prints 31 digits, and padStart restores the zero.
        return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
    }

}
