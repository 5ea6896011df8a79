/*
 * Passes a login and password to the login repository for authorization; nothing is returned to
 * the caller.
 */
package ru.melnetix.domain.usecases.login

import ru.melnetix.domain.repository.LoginRepository

class LoginGetAuthorizationUseCase(private val repositoryLogin: LoginRepository) {
    fun getAuthorization(login: String, password: String) {
        repositoryLogin.getAuthorization(login, password)
    }
}
