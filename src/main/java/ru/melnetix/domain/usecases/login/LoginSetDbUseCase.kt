/*
 * Asks the login repository to set up its database; nothing is returned to the caller.
 */
package ru.melnetix.domain.usecases.login

import ru.melnetix.domain.repository.LoginRepository

class LoginSetDbUseCase(private val repositoryLogin: LoginRepository) {
    fun setDb() {
        repositoryLogin.setDb()
    }
}
