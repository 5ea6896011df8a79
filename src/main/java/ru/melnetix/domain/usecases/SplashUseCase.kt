/*
 * Declares a dependency-free use case exposing one method that takes nothing and returns Unit.
 */
package ru.melnetix.domain.usecases

class SplashUseCase {
    fun loadSplash() {
    }
}
