/*
 * loadLogin has an empty body, so calling it has no effect.
 */
package ru.melnetix.domain.usecases.login

class LoginUseCase {
    fun loadLogin() {}
}
