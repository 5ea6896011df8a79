/*
 * Both methods return Unit, so neither reports an outcome to its caller.
 */
package ru.melnetix.domain.repository

interface LoginRepository {
    fun setDb()
    fun getAuthorization(login: String, password: String)
}
