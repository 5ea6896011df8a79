/*
 * Declares a use case without constructor dependencies, holding one parameterless method that
 * returns Unit.
 */
package ru.melnetix.domain.usecases

class ServicesUseCase {
    fun loadServices() {

    }
}
